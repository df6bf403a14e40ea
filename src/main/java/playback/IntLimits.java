/*
 * Holds the smallest Java int value, the same value as Integer.MIN_VALUE.
 */
package playback;

public final class IntLimits {
   public static final int MIN_INT = -2147483648;
}
