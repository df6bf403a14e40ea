package uiutil

import android.graphics.Color

// Channel helpers that ColorTools uses: levels are channels scaled to 0..1.

/** This value over [max], clamped to 0..1. */
internal fun Int.normalizeBy(max: Float): Float = (this / max).coerceIn(0f, 1f)

/** This value over [max], clamped to 0..1; [default] when [max] is not positive. */
internal fun Int.scaleBy(max: Float, default: Float): Float =
    if (max > 0f) normalizeBy(max) else default

/** A 0..1 level as a 0..255 channel byte, rounded. */
internal fun Float.toColorByte(): Int = (this * 255f + 0.5f).toInt() and 0xFF

internal fun Int.redLevel(): Float = Color.red(this) / 255f
internal fun Int.greenLevel(): Float = Color.green(this) / 255f
internal fun Int.blueLevel(): Float = Color.blue(this) / 255f
internal fun Int.alphaLevel(): Float = Color.alpha(this) / 255f

/** Linear interpolation from this value to [other] by [fraction]. */
internal fun Float.lerp(other: Float, fraction: Float): Float = this + (other - this) * fraction
