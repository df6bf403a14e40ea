package utils

import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/** Pixel/dp conversion by density, and values to and from JSON. */
object ValueUtils {

    @JvmStatic
    fun pxToDp(density: Float, px: Int): Int = (px / density).roundToInt()

    @JvmStatic
    fun dpToPx(density: Float, dp: Float): Int = (dp * density).roundToInt()

    /** JSON value to a plain one: objects to maps, arrays to lists, JSON null to null. */
    @JvmStatic
    fun fromJsonValue(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> value.toAnyMap()
        is JSONArray -> value.toAnyList()
        else -> value
    }

    /** Plain value to a JSON one: maps to objects, lists to arrays. */
    @JvmStatic
    fun toJsonValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.toJsonObject()
        is List<*> -> value.toJsonArray()
        else -> value
    }
}
