/*
 * Describes a Sink that exposes a Buffer and adds writes of single bytes, shorts, ints, longs,
 * byte-array ranges and Source contents, plus explicit emitting. The static bridge fills in
 * omitted array bounds and then calls the three-argument write, so a caller may pass just the
 * array.
 */
package io;

import kotlinx.io.Buffer;

import org.jetbrains.annotations.NotNull;

public interface BufferedSink extends Sink {
   // Default-argument bridge: mask bit 2 defaults the start index to 0, bit 4 the end index to the array length.
   static void write$default(BufferedSink sink, byte[] source, int startIndex, int endIndex, int mask, Object handler) {
      // A non-null handler marks a super call with default arguments, which this bridge rejects
      // instead of forwarding.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: write");
      } else {
         int start;
         if ((mask & 2) != 0) {
            start = 0;
         } else {
            start = startIndex;
         }

         int end;
         // Example: mask 6 on a 10-byte array forwards the range 0 to 10, ignoring both passed
         // indices.
         if ((mask & 4) != 0) {
            end = source.length;
         } else {
            end = endIndex;
         }

         sink.write(source, start, end);
      }
   }

   @InternalIoApi
   static void getBuffer$annotations() {
   }

   void writeByte(byte value);

   long writeAll(@NotNull Source source);

   @InternalIoApi
   void emitCompleteSegments();

   void write(@NotNull Source source, long byteCount);

   void emit();

   @Override
   void flush();

   @NotNull
   Buffer getBuffer();

   void write(@NotNull byte[] source, int startIndex, int endIndex);

   void writeInt(int value);

   void writeLong(long value);

   void writeShort(short value);
}
