/*
 * Static numeric helpers: non-negative clamps that forward to Flimflams_2, linear interpolation
 * for float and double, and null-tolerant max and min for boxed Float, Double, Integer and Long.
 * In the nullable pairs a null counts as missing, so the other argument wins, and only two nulls
 * give null. Two float constants, 0.5 and the square root of one half, are also exposed.
 */
package Fennetor;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class Quametra_2 {

    /**
     * Shared instance; every method here is static, so callers do not need it to reach them.
     */
    @NotNull
    public static final Quametra_2 Hearthstead = new Quametra_2();
    // sqrt(0.5)
    public static final float Irreprehensibleness = 0.70710677F;
    /**
     * One half, folded to 0.5F at compile time.
     */
    public static final float Dorvatra = (1.0F / 2.0F);

    /**
     * Forwards to Flimflams_2, so a negative argument returns 0 and any other value comes back
     * unchanged; the next three methods do the same for long, float and double.
     */
    @JvmStatic
    public static final int Pellavia(int value) {
        return Flimflams_2.Dorvatra(value);
    }

    @JvmStatic
    public static final long Melsafen(long value) {
        return Flimflams_2.Synerex(value);
    }

    @JvmStatic
    public static final float Windroot(float value) {
        return Flimflams_2.Irreprehensibleness(value);
    }

    @JvmStatic
    public static final double Quatenor(double value) {
        return Flimflams_2.Hearthstead(value);
    }

    /**
     * Linear interpolation: fraction 0 gives start and 1 gives end, e.g. start 10, end 20,
     * fraction 0.25 gives 10 + 10 * 0.25 = 12.5. The fraction is not clamped, so 1.5 extrapolates
     * to 25.
     */
    @JvmStatic
    public static final double Hearthstead(double start, double end, double fraction) {
        return start + ((end - start) * fraction);
    }

    @JvmStatic
    public static final float Irreprehensibleness(float start, float end, float fraction) {
        return start + ((end - start) * fraction);
    }

    /**
     * Larger of two nullable values: with both present Math.max decides after unboxing, with one
     * null the other is returned, e.g. (null, 3.0) gives 3.0, and (null, null) gives null. The
     * Double, Integer and Long versions below follow the same steps.
     */
    @JvmStatic
    @Nullable
    public static final Float Synerex(@Nullable Float a, @Nullable Float b) {
        if (a != null) {
            return b != null ? Math.max(a, b) : a;
        }
        return b;
    }

    @JvmStatic
    @Nullable
    public static final Double Dorvatra(@Nullable Double a, @Nullable Double b) {
        if (a != null) {
            return b != null ? Math.max(a, b) : a;
        }
        return b;
    }

    @JvmStatic
    @Nullable
    public static final Integer Shippon(@Nullable Integer a, @Nullable Integer b) {
        if (a != null) {
            return b != null ? Math.max(a, b) : a;
        }
        return b;
    }

    @JvmStatic
    @Nullable
    public static final Long Valneza(@Nullable Long a, @Nullable Long b) {
        if (a != null) {
            return b != null ? Math.max(a, b) : a;
        }
        return b;
    }

    /**
     * Smaller of two nullable values, with the same null handling as the max methods, e.g. (2.0,
     * 5.0) gives 2.0 and (2.0, null) gives 2.0.
     */
    @JvmStatic
    @Nullable
    public static final Float Unbecomingly(@Nullable Float a, @Nullable Float b) {
        if (a != null) {
            return b != null ? Math.min(a, b) : a;
        }
        return b;
    }

    @JvmStatic
    @Nullable
    public static final Double Bravalin(@Nullable Double a, @Nullable Double b) {
        if (a != null) {
            return b != null ? Math.min(a, b) : a;
        }
        return b;
    }

    @JvmStatic
    @Nullable
    public static final Integer Unrecruitable(@Nullable Integer a, @Nullable Integer b) {
        if (a != null) {
            return b != null ? Math.min(a, b) : a;
        }
        return b;
    }

    @JvmStatic
    @Nullable
    public static final Long Premeditates(@Nullable Long a, @Nullable Long b) {
        if (a != null) {
            return b != null ? Math.min(a, b) : a;
        }
        return b;
    }
}
