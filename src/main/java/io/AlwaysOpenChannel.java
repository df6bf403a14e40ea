/*
 * A single shared Channel whose status checks always report open and readable, and whose close has
 * no effect.
 */
package io;

import org.jetbrains.annotations.NotNull;

public final class AlwaysOpenChannel extends Channel {
   @NotNull
   public static final AlwaysOpenChannel INSTANCE = new AlwaysOpenChannel();

   @Override
   public void close() {
   }

   @Override
   public boolean isOpen() {
      return true;
   }

   @Override
   public boolean isReadable() {
      return true;
   }
}
