// Stand-in for BidMachine SDK internals (not served): the drawables, bitmaps and gradient mappings that BackgroundApplier uses.
package io.bidmachine.rendering.internal

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import io.bidmachine.ActivityTracker
import io.bidmachine.rendering.model.GradientOrientation
import io.bidmachine.rendering.model.GradientType

/** A bitmap drawn inset and, for CENTER_CROP, cropped to the bounds; the corner radius is kept. */
class ScaledBitmapDrawable(bitmap: Bitmap) : BitmapDrawable(null, bitmap) {
    private var scaleType: ImageView.ScaleType? = null
    private var cornerRadius = 0
    private var insetX = 0
    private var insetY = 0

    fun setScaleType(type: ImageView.ScaleType?) { scaleType = type }
    fun setCornerRadius(radius: Int) { cornerRadius = radius }
    fun setInsetX(inset: Int) { insetX = inset }
    fun setInsetY(inset: Int) { insetY = inset }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val dst = RectF((b.left + insetX).toFloat(), (b.top + insetY).toFloat(), (b.right - insetX).toFloat(), (b.bottom - insetY).toFloat())
        val src = Rect(0, 0, bitmap.width, bitmap.height)
        if (scaleType == ImageView.ScaleType.CENTER_CROP && dst.width() > 0 && dst.height() > 0) {
            val scale = maxOf(dst.width() / src.width(), dst.height() / src.height())
            val w = (dst.width() / scale).toInt()
            val h = (dst.height() / scale).toInt()
            src.set((src.width() - w) / 2, (src.height() - h) / 2, (src.width() + w) / 2, (src.height() + h) / 2)
        }
        canvas.drawBitmap(bitmap, src, dst, paint)
    }
}

/** Bitmaps from the app's assets and resources, through the current activity's context. */
object BitmapSources {
    private fun resources(): Resources = ActivityTracker.getCurrentActivity()?.resources ?: Resources.getSystem()

    @JvmStatic
    fun fromAsset(name: String): Bitmap? = runCatching { resources().assets.open(name).use(BitmapFactory::decodeStream) }.getOrNull()

    @JvmStatic
    fun fromResource(resId: Int): Bitmap? = runCatching { BitmapFactory.decodeResource(resources(), resId) }.getOrNull()
}

fun GradientType.toDrawableGradientType(): Int = when (this) {
    GradientType.Linear -> android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT
    GradientType.Radial -> android.graphics.drawable.GradientDrawable.RADIAL_GRADIENT
}

fun GradientOrientation.toDrawableGradientOrientation(): android.graphics.drawable.GradientDrawable.Orientation = when (this) {
    GradientOrientation.TopToBottom -> android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
    GradientOrientation.LeftToRight -> android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT
}
