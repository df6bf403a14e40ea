package utils

import android.content.Context

/** Unit arithmetic for drawing. */
object Units {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    @JvmStatic
    fun multiply(value: Float, factor: Float): Float = value * factor
}
