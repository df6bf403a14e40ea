/*
 * Byte origin that reads a requested byte count into a Buffer and can be closed.
 */
package io;

import kotlinx.io.Buffer;

import org.jetbrains.annotations.NotNull;

public interface Source extends AutoCloseable {
   long read(@NotNull Buffer sink, long byteCount);

   @Override
   void close();
}
