/*
 * Abstract base that defines close plus queries for open and readable status.
 */
package io;

public abstract class Channel {
   public abstract void close();

   public abstract boolean isOpen();

   public abstract boolean isReadable();
}
