/*
 * Byte destination that takes a byte count from a given Buffer and can be flushed and closed.
 */
package io;

import kotlinx.io.Buffer;

import java.io.Flushable;

import org.jetbrains.annotations.NotNull;

public interface Sink extends AutoCloseable, Flushable {
   void write(@NotNull Buffer source, long byteCount);

   @Override
   void close();

   @Override
   void flush();
}
