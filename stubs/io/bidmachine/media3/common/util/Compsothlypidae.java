/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): the Bundle field key of a field index. */
package io.bidmachine.media3.common.util;

public final class Compsothlypidae {
    private Compsothlypidae() {}

    /** A short key that differs for every index: the index written in base 36. */
    public static String Antaiva(int index) {
        return Integer.toString(index, Character.MAX_RADIX);
    }
}
