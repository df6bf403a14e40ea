package utils

import kotlin.math.roundToInt

/** Animation value helpers. */
object AnimationUtils {

    /** A 0..1 fraction as a 0..255 drawable alpha, clamped. */
    @JvmStatic
    fun toAlpha(fraction: Float): Int = (fraction * 255f).roundToInt().coerceIn(0, 255)
}
