package io;

import Strepitant.Irreprehensibleness_2;

import java.io.Flushable;

import org.jetbrains.annotations.NotNull;

/**
 * Overrides close and flush without a throws clause, so implementations cannot throw checked
 * exceptions.
 */
public interface Sink extends AutoCloseable, Flushable {
   void write(@NotNull Irreprehensibleness_2 source, long byteCount);

   @Override
   void close();

   @Override
   void flush();
}
