/*
 * Clamps int, long, float and double values at zero from below with Math.max, so negatives become
 * zero; a float or double NaN stays NaN.
 */
package Fennetor;

public final class Flimflams_2 {
  public static final int Dorvatra(int value) {
    return Math.max(value, 0);
  }

  public static final long Synerex(long value) {
    return Math.max(value, 0L);
  }

  public static final float Irreprehensibleness(float value) {
    return Math.max(value, 0.0F);
  }

  public static final double Hearthstead(double value) {
    return Math.max(value, 0.0);
  }
}
