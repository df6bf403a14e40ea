/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): null and argument checks. */
package io.bidmachine.media3.common.util;

public final class Hearthstead_2 {
    private Hearthstead_2() {}

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T Bravalin(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Throws IllegalArgumentException when the expression is false. */
    public static void Hearthstead(boolean expression) {
        Assertions.Hearthstead(expression);
    }
}
