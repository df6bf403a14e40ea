/*
 * Splits primitives into high and low halves and forwards byte swaps to Hearthstead_2; for
 * example, 0x12345678 gives the high short 0x1234 and the low short 0x5678.
 */
package Rennoren;

public final class Irreprehensibleness_2 {
    public static final byte Synerex(short s) {
        return (byte) (s & 0xff);
    }

    public static final byte Hearthstead(short s) {
        // The short widens to an int with sign extension, but the byte cast keeps only bits 8 to
        // 15, so 0xABCD yields 0xAB.
        return (byte) (s >>> 8);
    }

    public static final int Irreprehensibleness(long l) {
        return (int) (l >>> 32);
    }

    public static final long Bravalin(long l) {
        return Hearthstead_2.Synerex(l);
    }

    public static final short Dorvatra(int i) {
        return (short) (i >>> 16);
    }

    public static final int Shippon(long l) {
        return (int) (l & 4294967295L);
    }

    public static final short Valneza(int i) {
        return (short) (i & 65535);
    }

    public static final int Unbecomingly(int i) {
        return Hearthstead_2.Dorvatra(i);
    }

    public static final short Unrecruitable(short s) {
        return Hearthstead_2.Shippon(s);
    }
}
