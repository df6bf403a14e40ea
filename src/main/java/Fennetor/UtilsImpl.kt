package Fennetor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.res.AssetManager
import android.util.TypedValue
import java.io.Closeable
import java.io.File
import java.io.Flushable
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject
import utils.*

/** The work behind [Utils]: the helpers of utils/Extensions.kt. */
internal object UtilsImpl {

    fun resolveAttribute(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
    fun pxToDp(context: Context, px: Float): Int = (px / DisplayUtils.density(context)).roundToInt()
    fun spToPx(context: Context, sp: Float): Int = context.spToPx(sp)
    fun fractionToPx(context: Context, fraction: Int, pbase: Float): Int =
        TypedValue.complexToFraction(fraction, pbase, pbase).toInt()

    fun getColor(context: Context, colorResId: Int): Int = context.colorOf(colorResId)
    fun hasPermission(context: Context, perm: String?): Boolean = context.hasPermissionGranted(perm)

    fun getWindowManager(context: Context) = context.getWindowManager()
    fun getInputMethodManager(context: Context) = context.getInputMethodManager()
    fun getPowerManager(context: Context) = context.getPowerManager()
    fun getClipboardManager(context: Context) = context.getClipboardManager()
    fun getSensorManager(context: Context) = context.getSensorManager()
    fun getAudioManager(context: Context) = context.getAudioManager()
    fun getBluetoothManager(context: Context) = context.getBluetoothManager()
    fun getDownloadManager(context: Context) = context.getDownloadManager()
    fun getConnectivityManager(context: Context) = context.getConnectivityManager()
    fun getLocationManager(context: Context) = context.getLocationManager()
    fun getTelephonyManager(context: Context) = context.getTelephonyManager()
    fun getLastLocation(context: Context) = context.getLastKnownLocationOrNull()

    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiverCompat(receiver, filter)

    fun getStickyIntent(context: Context, filter: IntentFilter) = context.getStickyIntent(filter)

    fun closeQuietly(closeable: Closeable?) = utils.closeQuietly(closeable)
    fun flushQuietly(flushable: Flushable?) = utils.flushQuietly(flushable)
    fun closeOutputStream(stream: OutputStream?) = flushAndClose(stream)

    fun <T> addAllItems(to: MutableCollection<T>, items: Collection<T>?) = to.addAllIfNotNull(items)
    fun <T> addAllNonNull(to: MutableCollection<T>, elements: Collection<T>?) {
        elements?.forEach { if (it != null) to.add(it) }
    }

    fun <K, V> putAllEntries(to: MutableMap<K, V>, other: Map<K, V>?) = to.putAllIfNotNull(other)
    fun <K, V> putAllEntriesOptional(to: MutableMap<K, V>, other: Map<K, V>?) = to.putAllIfNotEmpty(other)
    fun <K, V> putAllEntriesSafe(to: MutableMap<K, V>, other: Map<K, V>?) {
        runOrNull { to.putAllIfNotNull(other) }
    }

    fun encodeBase64(data: String, flags: Int): String? = data.toByteArray(Charsets.UTF_8).base64EncodeOrNull(flags)
    fun decodeBase64(base64: String, flags: Int): ByteArray? = base64.base64DecodeOrNull(flags)
    fun encodeBytesBase64(bytes: ByteArray, flags: Int): String? = bytes.base64EncodeOrNull(flags)
    fun bytesToString(bytes: ByteArray, flags: Int): String? = bytes.base64DecodeToStringOrNull(flags)
    fun inflateBytes(bytes: ByteArray, flags: Int): ByteArray? = bytes.base64DecodeOrNull(flags)
    fun transformBytes(bytes: ByteArray): ByteArray? = bytes.md5OrNull()

    fun normalizeText(value: String): String = value.camelToSnake()
    fun toCamelCase(value: String): String = value.snakeToCamel()
    fun <T : Keyed> enumValueOrNull(from: Array<T>, value: String?): T? =
        (from as Array<T?>).findByKey(value)

    fun readAsset(assetManager: AssetManager, fileName: String): String? = assetManager.readAssetOrNull(fileName)
    fun readStreamToString(inputStream: InputStream): String? = inputStream.readTextOrNull()
    fun copyToFile(inputStream: InputStream, file: File): Long = inputStream.copyToFile(file)

    fun toInt(value: Any?, default: Int?): Int? = coerceToInt(value, default)
    fun toBoolean(value: Any?, default: Boolean?): Boolean? = coerceToBoolean(value, default)
    fun toFloat(value: Any?, default: Float?): Float? = coerceToFloat(value, default)
    fun toLong(value: Any?, default: Long?): Long? = coerceToLong(value, default)
    fun toDouble(value: Any?, default: Double?): Double? = coerceToDouble(value, default)
    fun toStringOrDefault(value: Any?, default: String?): String? = coerceToString(value, default)
    fun stringOrDefault(value: String?, defaultValue: String): String = value.orDefault(defaultValue)
    fun valueToString(value: Any): String = coerceToString(value) ?: value.toString()

    fun jsonArrayToList(jsonArray: JSONArray): List<Any?> = jsonArray.toAnyList()
    fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> = jsonObject.toAnyMap()
    fun toJsonArray(list: List<*>): JSONArray = list.toJsonArray()
    fun toJsonObject(map: Map<*, *>): JSONObject = map.toJsonObject()
    fun isHttpUrl(url: String): Boolean = url.isHttpUrl()
}
