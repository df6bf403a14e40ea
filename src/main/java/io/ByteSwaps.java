/*
 * Reverses the byte order of shorts, ints and longs through the standard reverseBytes methods; for
 * example, 0x1234 becomes 0x3412.
 */
package io;

public final class ByteSwaps {
   public static final short reverseShort(short receiver) {
      return Short.reverseBytes(receiver);
   }

   public static final int reverseInt(int receiver) {
      return Integer.reverseBytes(receiver);
   }

   public static final long reverseLong(long receiver) {
      return Long.reverseBytes(receiver);
   }
}
