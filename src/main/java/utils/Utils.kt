package utils

import android.content.Context
import org.json.JSONObject
import uiutil.UiHelper

/** Collection, unit, JSON and thread helpers that the rendering models and the GAM pieces call. */
object Utils {

    @JvmStatic
    fun <T> addAllIfNotNull(to: MutableCollection<T>, items: Collection<T>?) = to.addAllIfNotNull(items)

    @JvmStatic
    fun <K, V> putAllIfNotNull(to: MutableMap<K, V>, other: Map<K, V>?) = to.putAllIfNotNull(other)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    /** A dp value in pixels, unrounded. */
    @JvmStatic
    fun toPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** The object's entries with their values as text; nested values become JSON text. */
    @JvmStatic
    fun jsonToMap(jsonObject: JSONObject): Map<String, String> =
        jsonObject.keys().asSequence().associateWith { jsonObject.get(it).toString() }

    /** Runs at once on the main thread, else posts there. */
    @JvmStatic
    fun onUiThread(runnable: Runnable) {
        if (UiHelper.isMainThread()) runnable.run() else UiHelper.post(runnable)
    }
}
