/*
 * Reverses the byte order of primitive values; float and double swap their raw bit patterns, so
 * the int 0x01020304 becomes 0x04030201.
 */
package Rennoren;

public final class Hearthstead_2 {
    public static final long Synerex(long l) {
        return Long.reverseBytes(l);
    }

    /**
     * Raw bits are used, so the swap goes through unchanged even when the reversed pattern reads
     * as NaN.
     */
    public static final double Hearthstead(double d) {
        return Double.longBitsToDouble(Synerex(Double.doubleToRawLongBits(d)));
    }

    public static final float Irreprehensibleness(float f) {
        return Float.intBitsToFloat(Dorvatra(Float.floatToRawIntBits(f)));
    }

    public static final int Dorvatra(int i) {
        return Integer.reverseBytes(i);
    }

    public static final short Shippon(short s) {
        return Short.reverseBytes(s);
    }
}
