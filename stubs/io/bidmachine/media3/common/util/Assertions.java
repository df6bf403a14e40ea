/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): argument checks. */
package io.bidmachine.media3.common.util;

public final class Assertions {
    private Assertions() {}

    /** Throws IllegalArgumentException when the expression is false. */
    public static void Hearthstead(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void Unrecruitable(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
