/*
 * Holds spacing and size settings: four edge values, four optional SizeValue offsets, optional
 * maximum width and height, and six more floats for border, elevation, stroke, gap, minimum size
 * and corner radius. Builder gathers them through setters, and build() passes them all in one
 * constructor call. The Px methods then compute values from some of the stored floats through
 * Utils.toPx, using a Context the caller supplies.
 */
package Zalbebex

import util.Fraction
import utils.Utils

import android.content.Context

/**
 * Every parameter has a default, so ViewSpacing() gives all-zero floats and null offsets and max
 * sizes, the same values a fresh Builder builds.
 */
class ViewSpacing(
    val left: Float = 0f,
    val top: Float = 0f,
    @Fraction val right: Float = 0f,
    @Fraction val bottom: Float = 0f,
    val leftOffset: SizeValue? = null,
    val topOffset: SizeValue? = null,
    val rightOffset: SizeValue? = null,
    val bottomOffset: SizeValue? = null,
    val maxWidth: SizeValue? = null,
    val maxHeight: SizeValue? = null,
    val borderWidth: Float = 0f,
    val elevation: Float = 0f,
    val strokeWidth: Float = 0f,
    val gap: Float = 0f,
    val minSize: Float = 0f,
    val cornerRadius: Float = 0f
) {

    /**
     * Each setter overwrites the previous value, and nothing is checked or clamped, so negative or
     * NaN floats pass straight into the built ViewSpacing.
     */
    class Builder {

        private var left = 0f
        private var top = 0f
        private var right = 0f
        private var bottom = 0f
        private var leftOffset: SizeValue? = null
        private var topOffset: SizeValue? = null
        private var rightOffset: SizeValue? = null
        private var bottomOffset: SizeValue? = null
        private var maxWidth: SizeValue? = null
        private var maxHeight: SizeValue? = null
        private var borderWidth = 0f
        private var elevation = 0f
        private var strokeWidth = 0f
        private var gap = 0f
        private var minSize = 0f
        private var cornerRadius = 0f

        fun left(left: Float) = apply {
            this.left = left
        }

        fun top(top: Float) = apply {
            this.top = top
        }

        fun right(@Fraction right: Float) = apply {
            this.right = right
        }

        fun bottom(@Fraction bottom: Float) = apply {
            this.bottom = bottom
        }

        fun leftOffset(leftOffset: SizeValue?) = apply {
            this.leftOffset = leftOffset
        }

        fun topOffset(offset: SizeValue?) = apply {
            topOffset = offset
        }

        fun rightOffset(offset: SizeValue?) = apply {
            rightOffset = offset
        }

        fun bottomOffset(offset: SizeValue?) = apply {
            bottomOffset = offset
        }

        fun maxWidth(maxWidth: SizeValue?) {
            this.maxWidth = maxWidth
        }

        fun maxHeight(maxHeight: SizeValue?) {
            this.maxHeight = maxHeight
        }

        fun borderWidth(borderWidth: Float) = apply {
            this.borderWidth = borderWidth
        }

        fun elevation(elevation: Float) = apply {
            this.elevation = elevation
        }

        fun strokeWidth(strokeWidth: Float) = apply {
            this.strokeWidth = strokeWidth
        }

        fun gap(gap: Float) = apply {
            this.gap = gap
        }

        fun minSize(minSize: Float) = apply {
            this.minSize = minSize
        }

        fun cornerRadius(cornerRadius: Float) = apply {
            this.cornerRadius = cornerRadius
        }

        fun build(): ViewSpacing {
            // Arguments are positional: ten of the sixteen are Float and six are SizeValue?, so
            // reordering constructor parameters without matching this call would swap values
            // silently instead of failing to compile.
            return ViewSpacing(left, top, right, bottom, leftOffset, topOffset, rightOffset, bottomOffset,
                maxWidth, maxHeight, borderWidth, elevation, strokeWidth,
                gap, minSize, cornerRadius)
        }
    }

    /**
     * Each Px helper passes its stored value to Utils.toPx with the Context given at call time, so
     * the result is computed again on every call and nothing is cached.
     */
    fun minSizePx(context: Context) = Utils.toPx(context, minSize)

    fun strokeWidthPx(context: Context) = Utils.toPx(context, strokeWidth)

    fun cornerRadiusPx(context: Context) = Utils.toPx(context, cornerRadius)

    fun borderWidthPx(context: Context) = Utils.toPx(context, borderWidth)

    fun leftPx(context: Context) = Utils.toPx(context, left)

    fun topPx(context: Context) = Utils.toPx(context, top)

    fun elevationPx(context: Context) = Utils.toPx(context, elevation)

    fun gapPx(context: Context) = Utils.toPx(context, gap)
}
