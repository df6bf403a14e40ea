/*
 * Holds the bit width of a Java int, 32, as a constant.
 */
package playback;

public final class BitWidths {
   public static final int INT_BITS = 32;
}
