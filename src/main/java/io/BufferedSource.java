/*
 * Describes a Source that exposes a Buffer and adds reads of bytes, shorts, ints, longs and array
 * ranges, plus byte-count checks, skipping and a peek view. The static bridge fills in omitted
 * array bounds and then calls the three-argument readAtMostTo, returning its count unchanged.
 */
package io;

import kotlinx.io.Buffer;

import org.jetbrains.annotations.NotNull;

public interface BufferedSource extends Source {
   // Default-argument bridge: mask bit 2 defaults the start index to 0, bit 4 the end index to the array length.
   static int readAtMostTo$default(BufferedSource source, byte[] sink, int startIndex, int endIndex, int mask, Object handler) {
      // A non-null handler marks a super call with default arguments, which this bridge rejects.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readAtMostTo");
      } else {
         int start;
         if ((mask & 2) != 0) {
            start = 0;
         } else {
            start = startIndex;
         }

         int end;
         // Example: mask 2 with endIndex 5 forwards the range 0 to 5, because only the start index
         // is defaulted.
         if ((mask & 4) != 0) {
            end = sink.length;
         } else {
            end = endIndex;
         }

         return source.readAtMostTo(sink, start, end);
      }
   }

   @InternalIoApi
   static void getBuffer$annotations() {
   }

   long readAll(@NotNull Sink sink);

   void readTo(@NotNull Sink sink, long byteCount);

   int readAtMostTo(@NotNull byte[] sink, int startIndex, int endIndex);

   boolean exhausted();

   @NotNull
   Buffer getBuffer();

   @NotNull
   BufferedSource peek();

   byte readByte();

   int readInt();

   long readLong();

   short readShort();

   boolean request(long byteCount);

   void require(long byteCount);

   void skip(long byteCount);
}
