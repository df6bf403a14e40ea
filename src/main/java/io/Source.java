package io;

import Strepitant.Irreprehensibleness_2;

import org.jetbrains.annotations.NotNull;

/**
 * Overrides close without a throws clause, so implementations cannot throw checked exceptions.
 */
public interface Source extends AutoCloseable {
   long read(@NotNull Irreprehensibleness_2 sink, long byteCount);

   @Override
   void close();
}
