package utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

/** Display metrics and unit conversion. */
object DisplayUtils {

    @JvmStatic
    fun displayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic
    fun density(context: Context): Float = displayMetrics(context).density

    @JvmStatic
    fun applyDimension(metrics: DisplayMetrics, unit: Int, value: Float): Float =
        TypedValue.applyDimension(unit, value, metrics)
}
