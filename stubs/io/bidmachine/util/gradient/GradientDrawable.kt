// Stand-in for BidMachine SDK internals (not served): the SDK's gradient drawable over Android's.
package io.bidmachine.util.gradient

import android.graphics.Rect

class GradientDrawable : android.graphics.drawable.GradientDrawable {
    private var radiusDivisor = 0

    constructor() : super()

    constructor(orientation: Orientation, colors: IntArray) : super(orientation, colors)

    fun setSolidColor(color: Int) = setColor(color)

    fun setCornerRadius(radius: Int) = setCornerRadius(radius.toFloat())

    /** A radial gradient's radius as the shorter side of the bounds divided by [radiusType]. */
    fun setGradientRadius(radiusType: Int) {
        radiusDivisor = radiusType
        onBoundsChange(bounds)
    }

    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        if (radiusDivisor > 0) gradientRadius = maxOf(1, minOf(r.width(), r.height())) / radiusDivisor.toFloat()
    }
}
