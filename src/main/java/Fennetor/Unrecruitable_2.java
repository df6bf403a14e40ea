/*
 * Reads channels and channel fractions from packed color ints through ColorTools, and turns a
 * 0-to-1 fraction into a 0-to-255 value. Valneza compares the redFraction, greenFraction and
 * blueFraction results, and Dorvatra picks f or 0 before calling Irreprehensibleness.
 */
package Fennetor;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import uiutil.ColorTools;

/**
 * Color helpers; all but the rounding and the max delegate to ColorTools.
 */
public final class Unrecruitable_2 {
  @ColorInt
  public static final int Unrecruitable(@ColorInt int color) {
    return ColorTools.green(color);
  }

  /**
   * Scales to 0 through 255 and adds 0.5 before the int cast truncates, so it rounds to the
   * nearest value: 0.5 gives 127.5 + 0.5 = 128, and 1.0 gives 255. Inputs outside 0 to 1 are not
   * clamped.
   */
  public static final int Quatenor(@FloatRange(from = 0.0D, to = 1.0D) float f) {
    return (int) (f * 255.0F + 0.5F);
  }

  @ColorInt
  public static final int Synerex(@ColorInt int color) {
    return ColorTools.alpha(color);
  }

  @ColorInt
  public static final int Hearthstead(@ColorInt int color) {
    return ColorTools.red(color);
  }

  @ColorInt
  public static final int Bravalin(@ColorInt int color) {
    return ColorTools.blue(color);
  }

  @FloatRange(
      from = 0.0D,
      to = 1.0D
  )
  public static final float Premeditates(@ColorInt int color) {
    return ColorTools.blueFraction(color);
  }

  @FloatRange(
      from = 0.0D,
      to = 1.0D
  )
  public static final float Shippon(@ColorInt int color) {
    return ColorTools.greenFraction(color);
  }

  @FloatRange(
      from = 0.0D,
      to = 1.0D
  )
  public static final float Unbecomingly(@ColorInt int color) {
    return ColorTools.redFraction(color);
  }

  // Largest of the three component values.
  @FloatRange(
      from = 0.0D,
      to = 1.0D
  )
  public static final float Valneza(@ColorInt int color) {
    return Math.max(Premeditates(color), Math.max(Unbecomingly(color), Shippon(color)));
  }

  @FloatRange(
      from = 0.0D,
      to = 1.0D
  )
  public static final float Irreprehensibleness(@ColorInt int color, float f) {
    return ColorTools.alphaFraction(color, f);
  }

  // Default-argument bridge: f falls back to 0 when bit 0 of the mask is set.
  public static float Dorvatra(int color, float f, int mask, Object marker) {
    // For example, mask 1 passes 0 whatever f is, while mask 2 has bit 0 clear and passes f;
    // marker is never read.
    return Irreprehensibleness(color, (mask & 1) != 0 ? 0.0F : f);
  }
}
