/*
 * Collects Android, stream, encoding, JSON and conversion helpers behind one object whose
 * @JvmStatic members Java callers can reach as plain static methods. Most members only forward
 * their arguments to UtilsImpl and return its result unchanged. A smaller set works locally: hex
 * formatting, URL checks and decoding, rectangle coverage, stream copying, sorting a
 * CopyOnWriteArrayList in place and wrapping or unwrapping JSON values. Apart from the two
 * constant hex tables, the object holds no state, so its members can be called in any order.
 */
package Fennetor

import android.app.DownloadManager
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.graphics.Rect
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.RequiresPermission

import java.io.Closeable
import java.io.File
import java.io.Flushable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.Arrays
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONObject
import utils.Action
import utils.Keyed as KeyedEnum

object Utils {

    /**
     * Lowercase hex table that toHexString indexes with each 4-bit half of a byte.
     */
    @JvmField
    val hexDigitsLower = "0123456789abcdef".toCharArray()

    /**
     * Uppercase hex table used only by toHexStringColon.
     */
    @JvmField
    val hexDigitsUpper = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun resolveAttribute(context: Context, attr: Int): Int {
        return UtilsImpl.resolveAttribute(context, attr)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return UtilsImpl.dpToPx(context, dp)
    }

    @JvmStatic
    fun pxToDp(context: Context, px: Float): Int {
        return UtilsImpl.pxToDp(context, px)
    }

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int {
        return UtilsImpl.spToPx(context, sp)
    }

    @JvmStatic
    fun fractionToPx(context: Context, fraction: Int, pbase: Float): Int {
        return UtilsImpl.fractionToPx(context, fraction, pbase)
    }

    @JvmStatic
    fun getColor(context: Context, @ColorRes colorResId: Int): Int {
        return UtilsImpl.getColor(context, colorResId)
    }

    @JvmStatic
    fun hasPermission(context: Context, perm: String?): Boolean
    = UtilsImpl.hasPermission(context, perm)

    @JvmStatic
    fun getWindowManager(context: Context): WindowManager? {
        return UtilsImpl.getWindowManager(context)
    }

    @JvmStatic
    fun getInputMethodManager(context: Context): InputMethodManager? {
        return UtilsImpl.getInputMethodManager(context)
    }

    @JvmStatic
    fun getPowerManager(context: Context): PowerManager? {
        return UtilsImpl.getPowerManager(context)
    }

    @JvmStatic
    fun getClipboardManager(context: Context): ClipboardManager? {
        return UtilsImpl.getClipboardManager(context)
    }

    @JvmStatic
    fun getSensorManager(context: Context): SensorManager? {
        return UtilsImpl.getSensorManager(context)
    }

    @JvmStatic
    fun getAudioManager(context: Context): AudioManager? {
        return UtilsImpl.getAudioManager(context)
    }

    @JvmStatic
    fun getBluetoothManager(context: Context): BluetoothManager? {
        return UtilsImpl.getBluetoothManager(context)
    }

    @JvmStatic
    fun getDownloadManager(context: Context): DownloadManager? {
        return UtilsImpl.getDownloadManager(context)
    }

    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager? {
        return UtilsImpl.getConnectivityManager(context)
    }

    @JvmStatic
    fun getLocationManager(context: Context): LocationManager? {
        return UtilsImpl.getLocationManager(context)
    }

    @JvmStatic
    fun getTelephonyManager(context: Context): TelephonyManager? {
        return UtilsImpl.getTelephonyManager(context)
    }

    /**
     * The receiver comes first here, but it is forwarded second, after the context, so the
     * UtilsImpl parameter order differs from this one.
     */
    @JvmStatic
    fun registerReceiverCompat(receiver: BroadcastReceiver, context: Context, intentFilter: IntentFilter): Intent? {
        return UtilsImpl.registerReceiverCompat(context, receiver, intentFilter)
    }

    @JvmStatic
    fun getStickyIntent(context: Context, intentFilter: IntentFilter): Intent? {
        return UtilsImpl.getStickyIntent(context, intentFilter)
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        UtilsImpl.closeQuietly(closeable)
    }

    @JvmStatic
    fun flushQuietly(flushable: Flushable?) {
        UtilsImpl.flushQuietly(flushable)
    }

    /**
     * Returns false for MEDIA_MOUNTED_READ_ONLY and every other state, so only a read-write mount
     * counts.
     */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    @JvmStatic
    fun <T> addAllItems(to: MutableCollection<T>, items: Collection<T>?) {
        UtilsImpl.addAllItems(to, items)
    }

    @JvmStatic
    fun <T> addAllNotNull(to: MutableCollection<T>, elements: Collection<T>?) {
        UtilsImpl.addAllNonNull(to, elements)
    }

    /**
     * Reified T is needed so toTypedArray can build a typed array for Arrays.sort, whose object
     * sort is stable.
     */
    @JvmStatic
    inline fun <reified T> sortCopyOnWrite(list: CopyOnWriteArrayList<T>, comparator: Comparator<T>) {
        val items = list.toTypedArray()
        Arrays.sort(items, comparator)
        // Writing back by index keeps the list size and identity, so existing references see the
        // sorted order; each set copies the backing array.
        items.indices.forEach { index ->
            list[index] = items[index]
        }
    }

    @JvmStatic
    @JvmOverloads
    fun encodeBase64(data: String, flags: Int = Base64.NO_WRAP): String? {
        return UtilsImpl.encodeBase64(data, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun decodeBase64(base64: String, flags: Int = Base64.NO_WRAP): ByteArray? {
        return UtilsImpl.decodeBase64(base64, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun encodeBytesBase64(bytes: ByteArray, flags: Int = Base64.NO_WRAP): String? {
        return UtilsImpl.encodeBytesBase64(bytes, flags)
    }

    @JvmStatic
    fun normalizeText(value: String): String =
        UtilsImpl.normalizeText(value)

    /**
     * Value must hold at least one character, since substring(0, 1) is taken first; "hELLO"
     * becomes "Hello", with case mapping following the default locale.
     */
    @JvmStatic
    fun capitalize(value: String): String =
        value.substring(0, 1).uppercase(Locale.getDefault()) + value.substring(1).lowercase(Locale.getDefault())

    @JvmStatic
    fun toCamelCase(value: String): String =
        UtilsImpl.toCamelCase(value)

    /**
     * Arguments are forwarded in reverse order, as the array of candidates first and then the
     * string.
     */
    @JvmStatic
    fun <T : KeyedEnum> enumValueOrNull(value: String?, from: Array<T>): T? {
        return UtilsImpl.enumValueOrNull(from, value)
    }

    @JvmStatic
    fun toHexString(bytes: ByteArray?): String? {
        if (bytes == null) return null
        if (bytes.isEmpty()) return ""
        // Two output characters per byte, so 3 bytes produce 6 hex digits.
        val chars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes 255, which
            // is "ff", instead of giving a negative table index.
            val value = bytes[i].toInt() and 0xFF
            chars[i * 2] = hexDigitsLower[value ushr 4]
            chars[i * 2 + 1] = hexDigitsLower[value and 0x0F]
        }
        return String(chars)
    }

    @JvmStatic
    fun toHexStringColon(bytes: ByteArray?): String? {
        if (bytes == null) return null
        if (bytes.isEmpty()) return ""
        // Two digits per byte plus one colon between neighbours: 3 bytes need 3*3-1 = 8 chars, as
        // in "0A:1B:FF".
        val chars = CharArray((bytes.size * 3) - 1)
        var index = 0
        for (i in bytes.indices) {
            val value = bytes[i].toInt() and 0xFF
            chars[index++] = hexDigitsUpper[value ushr 4]
            chars[index++] = hexDigitsUpper[value and 0x0F]
            // No separator after the last byte, which is why the array is one shorter than 3 per
            // byte.
            if (i < bytes.size - 1) {
                chars[index++] = ':'
            }
        }
        return String(chars)
    }

    /**
     * The three putAll variants differ only in which UtilsImpl routine receives the two maps.
     */
    @JvmStatic
    fun <K, V> putAllOpt(to: MutableMap<K, V>, other: Map<K, V>?) {
        UtilsImpl.putAllEntries(to, other)
    }

    @JvmStatic
    fun <K, V> putAllNotNull(to: MutableMap<K, V>, other: Map<K, V>?) {
        UtilsImpl.putAllEntriesOptional(to, other)
    }

    @JvmStatic
    fun <K, V> putAllSafe(to: MutableMap<K, V>, other: Map<K, V>?) {
        UtilsImpl.putAllEntriesSafe(to, other)
    }

    @JvmStatic
    fun transformBytes(bytes: ByteArray): ByteArray? =
        UtilsImpl.transformBytes(bytes)

    /**
     * The conditional permission annotation tells lint that callers may need coarse location
     * access, but nothing is checked at runtime here.
     */
    @JvmStatic
    @RequiresPermission(value = "android.permission.ACCESS_COARSE_LOCATION", conditional = true)
    fun getLastLocation(context: Context): Location? {
        return UtilsImpl.getLastLocation(context)
    }

    @JvmStatic
    fun readAsset(assetManager: AssetManager, fileName: String): String? {
        return UtilsImpl.readAsset(assetManager, fileName)
    }

    @JvmStatic
    @JvmOverloads
    fun bytesToString(bytes: ByteArray, flags: Int = Base64.NO_WRAP): String? =
        UtilsImpl.bytesToString(bytes, flags)

    @JvmStatic
    fun toInt(value: Any?, default: Int? = null): Int? =
        UtilsImpl.toInt(value, default)

    @JvmStatic
    fun stringOrDefault(value: String?, defaultValue: String): String =
        UtilsImpl.stringOrDefault(value, defaultValue)

    @JvmStatic
    fun valueToString(value: Any): String =
        UtilsImpl.valueToString(value)

    /**
     * Action runs only when value is non-null; otherwise nothing happens.
     */
    @JvmStatic
    fun <T> ifNotNull(value: T?, action: Action<T>) {
        value?.let(action::execute)
    }

    /**
     * Binds to the calling thread's looper when it has one and falls back to the main looper, so
     * posts from a plain worker thread run on the main thread.
     */
    @JvmStatic
    fun createHandler(): Handler =
        Handler(Looper.myLooper() ?: Looper.getMainLooper())

    /**
     * Null or empty input gives null rather than the original string.
     */
    @JvmStatic
    fun decodeUrlIfNeeded(value: String?): String? {
        if (value.isNullOrEmpty()) return null
        // Strings that java.net.URL accepts are returned as they are, so an already valid URL is
        // never decoded a second time.
        if (isUrl(value)) return value
        return try {
            // Decoding turns "a%20b+c" into "a b c"; a malformed escape such as "%zz" throws
            // IllegalArgumentException, and then the input comes back unchanged.
            URLDecoder.decode(value, "UTF-8")
        } catch (_: UnsupportedEncodingException) {
            value
        } catch (_: IllegalArgumentException) {
            value
        }
    }

    @JvmStatic
    fun toBoolean(value: Any?, default: Boolean? = null): Boolean? =
        UtilsImpl.toBoolean(value, default)

    @JvmStatic
    fun toFloat(value: Any?, default: Float? = null): Float? =
        UtilsImpl.toFloat(value, default)

    @JvmStatic
    fun toLong(value: Any?, default: Long? = null): Long? =
        UtilsImpl.toLong(value, default)

    @JvmStatic
    fun toDouble(value: Any?, default: Double? = null): Double? =
        UtilsImpl.toDouble(value, default)

    @JvmStatic
    fun toStringOrDefault(value: Any?, default: String? = null): String? =
        UtilsImpl.toStringOrDefault(value, default)

    @JvmStatic
    @JvmOverloads
    fun inflateBytes(bytes: ByteArray, flags: Int = Base64.NO_WRAP): ByteArray? =
        UtilsImpl.inflateBytes(bytes, flags)

    @JvmStatic
    fun jsonArrayToList(jsonArray: JSONArray): List<Any?> =
        UtilsImpl.jsonArrayToList(jsonArray)

    @JvmStatic
    fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> =
        UtilsImpl.jsonObjectToMap(jsonObject)

    /**
     * Computes divisor divided by dividend, then adds 0.5 and truncates: dividend 3f and divisor
     * 10 give 10/3 = 3.33, plus 0.5 is 3.83, so 3. For positive results this rounds half up.
     */
    @JvmStatic
    fun roundedQuotient(dividend: Float, divisor: Int): Int =
        (divisor / dividend + 0.5f).toInt()

    /**
     * The divisor is truncated to an Int before dividing, so 10.9f acts as 10.
     */
    @JvmStatic
    fun roundedQuotientFromFloat(dividend: Float, divisor: Float): Int =
        roundedQuotient(dividend, divisor.toInt())

    // Share of mainRect's area that coverRect leaves uncovered
    @JvmStatic
    fun overlapRatio(mainRect: Rect, coverRect: Rect): Float {
        val rectArea = mainRect.width() * mainRect.height()
        // A zero-width or zero-height mainRect returns 0 rather than dividing by zero.
        if (rectArea == 0) {
            return 0f
        }
        // Opposite edges give the intersection bounds; for mainRect (0,0,10,10) and coverRect
        // (5,5,15,15) these are right 10, left 5, bottom 10 and top 5.
        val ra = min(mainRect.right, coverRect.right)
        val rb = max(mainRect.left, coverRect.left)
        val ta = min(mainRect.bottom, coverRect.bottom)
        val tb = max(mainRect.top, coverRect.top)
        // Clamping each side at 0 makes disjoint rectangles overlap by 0 instead of a negative
        // product; the example above overlaps by 5*5 = 25.
        val overlap = max(0, ra - rb) * max(0, ta - tb)
        // (100 - 25) / 100 = 0.75 for the example; no overlap gives 1.0 and full cover gives 0.
        return (rectArea - overlap).toFloat() / rectArea
    }

    @JvmStatic
    fun isHttpUrl(url: String): Boolean {
        return UtilsImpl.isHttpUrl(url)
    }

    @JvmStatic
    fun isUrl(value: String?): Boolean {
        if (value.isNullOrEmpty()) return false
        return runCatching { URL(value); true }.getOrDefault(false)
    }

    /**
     * Input passes through decodeUrlIfNeeded first, and any exception from parsing, including on
     * the null that call returns for empty input, gives null.
     */
    @JvmStatic
    fun parseUriOrNull(value: String?): Uri? = runCatching { Uri.parse(decodeUrlIfNeeded(value)) }.getOrNull()

    @JvmStatic
    fun readStreamToString(inputStream: InputStream): String? =
        UtilsImpl.readStreamToString(inputStream)

    /**
     * Neither stream is closed or flushed here, so the caller owns both; IOExceptions from read or
     * write propagate.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(
        inputStream: InputStream,
        outputStream: OutputStream,
        bufferSize: Int = 1024
    ): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = inputStream.read(buffer)
        // The loop ends at the first read that returns 0 or -1, so a bufferSize of 0 copies
        // nothing.
        while (bytes > 0) {
            outputStream.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = inputStream.read(buffer)
        }
        // Sum of bytes written, kept as Long so copies past 2 GB do not overflow.
        return bytesCopied
    }

    @JvmStatic
    fun copyToFile(inputStream: InputStream, file: File): Long =
        UtilsImpl.copyToFile(inputStream, file)


    @JvmStatic
    fun closeOutputStream(stream: OutputStream?) {
        UtilsImpl.closeOutputStream(stream)
    }

    /**
     * Recursively turns org.json containers into Kotlin collections, while scalars come back
     * unchanged.
     */
    @JvmStatic
    fun unwrapJsonValue(value: Any?): Any? {
        if (value == null) return null
        return when {
            // JSONObject.NULL is the sentinel org.json stores for JSON null, so it is checked
            // before the type tests and mapped to Kotlin null.
            value == JSONObject.NULL -> null
            value is JSONObject -> jsonObjectToMap(value)
            value is JSONArray -> jsonArrayToList(value)
            else -> value
        }
    }

    /**
     * Inverse of unwrapJsonValue: lists become JSONArray and maps become JSONObject, while any
     * other value, JSONObject.NULL included, passes through.
     */
    @JvmStatic
    fun wrapJsonValue(value: Any?): Any? {
        if (value == null) return null
        return when (value) {
            is List<*> -> UtilsImpl.toJsonArray(value)
            is Map<*, *> -> UtilsImpl.toJsonObject(value)
            else -> value
        }
    }

    @JvmStatic
    fun toJsonObject(map: Map<*, *>): JSONObject {
        return UtilsImpl.toJsonObject(map)
    }

    @JvmStatic
    fun toJsonArray(list: List<*>): JSONArray {
        return UtilsImpl.toJsonArray(list)
    }

    /**
     * The OrNull helpers below pass null as the default, so a value that cannot be converted gives
     * null.
     */
    @JvmStatic
    fun toStringOrNull(value: Any?): String? = toStringOrDefault(value, null)

    @JvmStatic
    fun toIntOrNull(value: Any?): Int? = toInt(value, null)

    @JvmStatic
    fun toBooleanOrNull(value: Any?): Boolean? = toBoolean(value, null)

    @JvmStatic
    fun toDoubleOrNull(value: Any?): Double? = toDouble(value, null)

    @JvmStatic
    fun toLongOrNull(value: Any?): Long? = toLong(value, null)

    @JvmStatic
    fun toFloatOrNull(value: Any?): Float? = toFloat(value, null)
}
