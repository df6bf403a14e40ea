/*
 * Collects top-level helpers used across the app: value coercion through shared converter
 * instances, fraction scaling, typed Android system service lookups, permission and location
 * queries, Base64 and MD5 helpers, receiver registration, unit conversion, JSON conversion and
 * quiet stream handling. Many helpers catch Throwable and return null or false instead of
 * throwing, so callers must treat null as "failed or absent". The coerce functions all route
 * through the single converter instances declared at the top. The JSON helpers pass each value
 * through ValueUtils. Location lookup builds on hasPermissionGranted and systemServiceOrNull,
 * defined further down.
 */
package utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.DownloadManager
import android.app.UiModeManager
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Rect
import android.hardware.SensorManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.TypedValue
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.RequiresPermission
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.Flushable
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

// ======== Конвертеры ========
@JvmField val stringConverter  = Converters.StringConverter()
@JvmField val booleanConverter = Converters.BooleanConverter()
@JvmField val intConverter     = Converters.IntConverter()
@JvmField val longConverter    = Converters.LongConverter()
@JvmField val floatConverter   = Converters.FloatConverter()
@JvmField val doubleConverter  = Converters.DoubleConverter()

/**
 * Each coerce function forwards the value and its default unchanged, so the matching converter
 * decides when the default is used.
 */
fun coerceToString(v: Any?, default: String? = null): String? = stringConverter.convert(v, default)
fun coerceToInt(v: Any?, default: Int? = null): Int? = intConverter.convert(v, default)
fun coerceToFloat(v: Any?, default: Float? = null): Float? = floatConverter.convert(v, default)

/** Делит число на [denominator] и приводит результат к дроби в диапазоне [0.0, 1.0].
 * [precision] — точность округления (по умолчанию 100); при precision <= 0 округления нет. */
fun <T : Number> T.scaledFraction(denominator: Float, precision: Float = 100f): Float {
    // The receiver is widened to Float first, so Long or Double values beyond Float precision lose
    // digits before the division.
    val raw = this.toFloat()
    // Example: 37.scaledFraction(50f) gives 37/50*100 = 74, rounded, then /100 = 0.74. With
    // precision 10 it gives 0.7. With denominator 0 and value 0, 0/0 is NaN and the result is 0.
    val scaled = if ((raw / denominator).isNaN())
        // NaN comes from 0/0 or from a NaN receiver; a nonzero value over 0 gives an infinity
        // instead, which coerceIn below turns into 1 or 0.
        0f
    else if (precision > 0f)
        (raw / denominator * precision).roundToInt() / precision
    else
        raw / denominator
    // Clamping happens after rounding, so 120.scaledFraction(100f) comes out as 1.0 and any
    // negative result as 0.0.
    return scaled.coerceIn(0f, 1f)
}

/** Double-вариант [scaledFraction]. */
fun <T : Number> T.scaledDouble(denominator: Double, precision: Double = 100.0): Double {
    // The receiver is widened to Float here as well; dividing by the Double denominator then
    // carries the arithmetic on in Double.
    val raw = this.toFloat()
    val scaled = if ((raw / denominator).isNaN())
        // Example: 1.scaledDouble(3.0) gives 1/3*100 = 33.33, rounded to 33, then /100 = 0.33.
        0.0
    else if (precision > 0.0)
        (raw / denominator * precision).roundToInt() / precision
    else
        raw / denominator
    // The same [0, 1] clamp as scaledFraction, applied after rounding.
    return scaled.coerceIn(0.0, 1.0)
}

/** Умножает число на [maxValue] и приводит результат к диапазону [0.0, maxValue]. */
fun <T : Number> T.scaledToLimit(maxValue: Double): Double =
    (this.toDouble() * maxValue / 1.0).coerceIn(0.0, maxValue)

/** Float-вариант [scaledToLimit]. */
fun <T : Number> T.scaledFloatToLimit(maxValue: Float): Float =
    (this.toFloat() * maxValue / 1.0f).coerceIn(0f, maxValue)

// ======== Android Context ========
fun Context.getBluetoothManager(): BluetoothManager?     = systemServiceOrNull(Context.BLUETOOTH_SERVICE)
/**
 * The permission is marked conditional, which matches the runtime check below: a missing
 * permission gives null rather than an exception.
 */
@RequiresPermission(conditional = true, value = android.Manifest.permission.ACCESS_COARSE_LOCATION)
fun Context.getLastKnownLocationOrNull(): Location? {
    // Every failure ends in null: a missing permission, no LocationManager, no provider, and any
    // exception from the location calls, such as a SecurityException, caught below.
    try {
    if (!hasPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)) return null
    val mgr = getLocationManager() ?: return null

    // On API 34 and newer the fused provider is used directly. Older versions ask getBestProvider
    // with empty Criteria, and enabledOnly = false lets it return a provider that is switched off.
    val provider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        LocationManager.FUSED_PROVIDER
    } else {
        mgr.getBestProvider(Criteria(), false)
    } ?: return null

    // If the chosen provider has no cached fix, each other provider is tried in listed order and
    // the first non-null location wins. That fallback runs only when allProviders has more than
    // one entry.
    return mgr.getLastKnownLocation(provider)
        ?: mgr.allProviders
            .takeIf { it.size > 1 }
            ?.let { providers ->
                providers
                    .filterNotNull()
                    .filter { it != provider }
                    .firstNotNullOfOrNull { mgr.getLastKnownLocation(it) }
            }
    } catch (e: Exception) {
        return null
    }
}
/**
 * Each getter here casts the named service to its declared type through systemServiceOrNull, so a
 * missing service or a type mismatch yields null.
 */
fun Context.getWindowManager(): WindowManager?           = systemServiceOrNull(Context.WINDOW_SERVICE)
fun Context.getActivityManager(): ActivityManager?       = systemServiceOrNull(Context.ACTIVITY_SERVICE)
fun Context.getConnectivityManager(): ConnectivityManager? = systemServiceOrNull(Context.CONNECTIVITY_SERVICE)
fun Context.getTelephonyManager(): TelephonyManager?     = systemServiceOrNull(Context.TELEPHONY_SERVICE)
fun Context.getAudioManager(): AudioManager?             = systemServiceOrNull(Context.AUDIO_SERVICE)
fun Context.getLocationManager(): LocationManager?       = systemServiceOrNull(Context.LOCATION_SERVICE)
fun Context.getInputMethodManager(): InputMethodManager? = systemServiceOrNull(Context.INPUT_METHOD_SERVICE)
fun Context.getClipboardManager(): ClipboardManager?     = systemServiceOrNull(Context.CLIPBOARD_SERVICE)
fun Context.getPowerManager(): PowerManager?             = systemServiceOrNull(Context.POWER_SERVICE)
fun Context.getDownloadManager(): DownloadManager?       = systemServiceOrNull(Context.DOWNLOAD_SERVICE)
fun Context.getSensorManager(): SensorManager?           = systemServiceOrNull(Context.SENSOR_SERVICE)
fun Context.getUiModeManager(): UiModeManager?           = systemServiceOrNull(Context.UI_MODE_SERVICE)

// ======== Rect ========

/** Заполняет этот Rect значениями [rectPx], пересчитанными с плотностью [density]. */
fun Rect.setScaledFrom(rectPx: Rect, density: Float) {
    set(
        ValueUtils.pxToDp(density, rectPx.left),
        ValueUtils.pxToDp(density, rectPx.top),
        ValueUtils.pxToDp(density, rectPx.right),
        ValueUtils.pxToDp(density, rectPx.bottom)
    )
}

// ======== ByteArray ========

/** MD5-хеш или null при ошибке. */
fun ByteArray.md5OrNull(): ByteArray? = runOrNull {
    // Any exception from MessageDigest, such as an unavailable algorithm, is caught by runOrNull
    // and yields null.
    val digest = MessageDigest.getInstance("MD5")
    digest.update(this)
    // The block's result is the 16-byte MD5 digest.
    digest.digest()
}


/** Кодирует в строку Base64 или null при ошибке. */
fun ByteArray.base64EncodeOrNull(flags: Int = Base64.NO_WRAP): String? =
    runOrNull { Base64.encodeToString(this, flags) }

// ======== String <-> ByteArray Base64 ========

/** Декодирует байты Base64 в ByteArray или null при ошибке. */
fun ByteArray.base64DecodeOrNull(flags: Int = Base64.NO_WRAP): ByteArray? =
    runOrNull { Base64.decode(this, flags) }

/** Декодирует строку (как UTF-8 bytes) из Base64 в ByteArray или null при ошибке. */
fun String.base64DecodeOrNull(flags: Int = Base64.NO_WRAP): ByteArray? =
    this.toByteArray(Charsets.UTF_8).base64DecodeOrNull(flags)

/** Декодирует строку (как base64 байты) из Base64 в строку UTF-8 или null при ошибке декодирования. */
fun ByteArray.base64DecodeToStringOrNull(flags: Int = Base64.NO_WRAP): String? =
    base64DecodeOrNull(flags)?.let { String(it, Charsets.UTF_8) }

/** Декодирует строку (как base64 байты) из Base64 в строку UTF-8 или null при ошибке декодирования. */
fun String.base64DecodeToStringOrNull(flags: Int = Base64.NO_WRAP): String? =
    this.toByteArray(Charsets.UTF_8).base64DecodeToStringOrNull(flags)

// ======== Коллекции ========
fun <K, V> MutableMap<K, V>.replaceAllWith(other: Map<K, V>?) { clear(); putAllIfNotNull(other) }
/**
 * replaceAllWith above clears first and then calls this, so a null map leaves the target empty
 * rather than unchanged.
 */
fun <K, V> MutableMap<K, V>.putAllIfNotNull(other: Map<K, V>?) { if (other != null) this.putAll(other) }
fun <K, V> MutableMap<K, V>.putAllIfNotEmpty(other: Map<K, V>?) {
    if (!other.isNullOrEmpty()) this.putAll(other)
}
fun <T> MutableCollection<T>.addAllIfNotNull(other: Collection<T>?) { if (other != null) this.addAll(other) }
/**
 * Like the map version, this clears first, so passing null empties the collection.
 */
fun <T> MutableCollection<T>.replaceAllWith(other: Collection<T>?) { clear(); addAllIfNotNull(other) }

/** Выполняет [action] со строкой, если она не null и не состоит только из пробелов. */
fun String?.letIfNotBlank(action: (String) -> Unit) {
    // The action gets the original string untrimmed, including any surrounding whitespace.
    if (!this.isNullOrBlank()) action(this)
    // результат не используется
    emptyList<Any>().filterIsInstance<Converters.StringConverter>()
}

/** Удаляет и возвращает первый элемент из коллекции, удовлетворяющий условию,
 * или null, если ничего не найдено. */
fun <T> MutableCollection<T>.removeFirstMatching(predicate: (T) -> Boolean): T? {
    // The first match in iteration order is chosen, and remove then drops one element equal to it.
    // A matching null element returns null, which looks the same as no match, and is not removed.
    val found = this.firstOrNull(predicate)
    if (found != null) this.remove(found)
    return found
}

// ======== Runnable / side-effect хелперы ========


/** Безопасно выполняет блок с возвратом null при исключении. */
inline fun <R> runOrNull(block: () -> R): R? =
    try {
        // Catching Throwable also swallows Errors. Because the function is inline, a return inside
        // the block returns from the caller.
        block()
    } catch (e: Throwable) {
        null
    }

// ======== Обёртки регистрации ресиверов ========

/** Получает sticky-интент; на API 34+ с флагом RECEIVER_NOT_EXPORTED. */
fun Context.getStickyIntent(intentFilter: IntentFilter): Intent? =
    if (Build.VERSION.SDK_INT >= 34) {
        // A null receiver returns the current sticky broadcast for the filter without registering
        // anything; null means none is stored.
        registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(null, intentFilter)
    }

/** Регистрирует ресивер; на API 33+ с флагом RECEIVER_EXPORTED. */
@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver,
    intentFilter: IntentFilter,
): Intent? =
    if (Build.VERSION.SDK_INT >= 33) {
        // The returned Intent is the sticky broadcast matching the filter, or null if there is
        // none; older API levels pass no export flag.
        registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, intentFilter)
    }

/**
 * The reified type lets as? check the service against T, so a wrong type gives null, and
 * exceptions from getSystemService give null too.
 */
inline fun <reified T> Context.systemServiceOrNull(name: String): T? =
    try {
        getSystemService(name) as? T
    } catch (e: Throwable) {
        null
    }

fun Context.hasPermissionGranted(permission: String?): Boolean {
    // A null or empty permission name counts as not granted.
    if (permission.isNullOrEmpty()) return false
    val granted = try {
        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        // The check uses this process's own pid and uid, so it answers for the running app only.
        this.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_GRANTED
    } catch (e: Throwable) {
        false
    }

    return granted
}

/** Переводит [value] в пикселях по единице [unit] из [TypedValue]; 0 для нулевого значения. */
fun Context.toPx(unit: Int, value: Float): Int {
    // Zero returns early without reading display metrics. Other results are truncated by toInt:
    // 2.5 dp at density 1.5 is 3.75 px, which becomes 3.
    if (value == 0f) return 0
    return DisplayUtils.applyDimension(DisplayUtils.displayMetrics(this), unit, value).toInt()
}

fun Context.dpToPx(dp: Float): Int {
    return toPx(TypedValue.COMPLEX_UNIT_DIP, dp)
}

fun Context.spToPx(sp: Float): Int {
    return toPx(TypedValue.COMPLEX_UNIT_SP, sp)
}



/**
 * Resolves the color through Context.getColor, which applies the context's current theme.
 */
fun Context.colorOf(@ColorRes resourceId: Int): Int =
    getColor(resourceId)

fun String.snakeToCamel(): String {
    // Only an underscore followed by a lowercase ASCII letter is replaced, so "user_name_id"
    // becomes "userNameId" while "a_1" keeps its underscore. The first character is then
    // lowercased, so "Foo_bar" becomes "fooBar".
    val rep = Regex("_([a-z])").replace(this) { it.groupValues[1].uppercase() }
    return rep.replaceFirstChar { c -> c.lowercase(Locale.getDefault()) }
}

fun String.camelToSnake(): String {
    // The lookbehind skips a capital in first position, so "UserName" becomes "User_Name" and then
    // "user_name". Consecutive capitals each get an underscore: "ID" becomes "i_d".
    val replaced = Regex("(?<=.)[A-Z]").replace(this, "_$0")
    return replaced.lowercase(Locale.getDefault())
}

fun flushAndClose(stream: OutputStream?) {
    // Flushing comes first so buffered data is written before closing; each step swallows its own
    // failure, so close still runs if flush throws.
    flushQuietly(stream)
    closeQuietly(stream)
}

fun flushQuietly(flushable: Flushable?) {
    runOrNull {
        flushable?.flush()
    }
}

fun closeQuietly(closeable: Closeable?) {
    runOrNull {
        closeable?.close()
    }
}

/**
 * Works like runOrNull, but the receiver is available as this inside the block.
 */
inline fun <T, R> T.tryOrNull(block: T.() -> R): R? =
    try {
        block()
    } catch (e: Throwable) {
        null
    }

// ======== JSON ========

fun JSONArray.toAnyList(): List<Any> {
    // Elements for which ValueUtils.fromJsonValue returns null are dropped, so indexes in the
    // result can shift against the source array.
    val list = ArrayList<Any>()
    for (i in 0 until this.length()) {
        ValueUtils.fromJsonValue(this.opt(i))?.let { list.add(it) }
    }
    return list
}

fun JSONObject.toAnyMap(): Map<String, Any> {
    // LinkedHashMap keeps the order that keys() produces; entries whose value converts to null are
    // skipped.
    val map = LinkedHashMap<String, Any>()
    for (key in keys().asSequence()) {
        val value = ValueUtils.fromJsonValue(opt(key)) ?: continue
        map[key] = value
    }
    return map
}

fun List<*>.toJsonArray(): JSONArray = JSONArray().apply {
    // Items whose converted value is null are not put, so the array can be shorter than the list.
    this@toJsonArray.forEach { item -> ValueUtils.toJsonValue(item)?.let { put(it) } }
}

fun Map<*, *>.toJsonObject(): JSONObject = JSONObject().apply {
    // Keys come from toString, so distinct key objects with the same text overwrite each other and
    // the later one wins. Null or empty keys and null values are skipped.
    this@toJsonObject.forEach { (k, v) ->
        val key = k?.toString()
        if (!key.isNullOrEmpty() && v != null) {
            ValueUtils.toJsonValue(v)?.let { put(key, it) }
        }
    }
}

/**
 * Unpadded hex of the hash code, e.g. 255 gives "ff"; negative hash codes give eight digits.
 */
fun Any.hashCodeHex(): String = Integer.toHexString(hashCode())

fun ContextWrapper.findActivity(depth: Int = 0): Activity? {
    if (depth >= 10) return null
    if (this is Activity) return this
    // The search goes on from baseContext. The depth cap of 10 bounds the walk through nested
    // wrappers.
    return when (val ctx = baseContext) {
        is Activity -> ctx
        is ContextWrapper -> ctx.findActivity(depth + 1)
        else -> null
    }
}

fun coerceToBoolean(v: Any?, default: Boolean? = null): Boolean? =
    booleanConverter.convert(v, default)

fun coerceToLong(v: Any?, default: Long? = null): Long? =
    longConverter.convert(v, default)

fun coerceToDouble(v: Any?, default: Double? = null): Double? =
    doubleConverter.convert(v, default)

fun InputStream.copyToFile(file: File): Long {
    // use closes both streams even if copying fails, and the exception still propagates. The
    // result is the number of bytes copied, and an existing file is overwritten.
    return use { ins: InputStream ->
        FileOutputStream(file).use { fos ->
            ins.copyTo(fos)
        }
    }
}

/**
 * Matching ignores case by lowercasing both sides with the default locale. Null items and items
 * with null keys never match, and the first match in array order wins.
 */
fun <T : Keyed> Array<T?>.findByKey(key: String?): T? {
    if (key.isNullOrEmpty()) return null
    val needle = key.lowercase(Locale.getDefault())
    for (item in this) {
        val itemKey = item?.key?.lowercase(Locale.getDefault())
        if (itemKey.equals(needle)) return item
    }
    return null
}

/**
 * The px value goes to ValueUtils.pxToDp together with the display density from DisplayUtils.
 */
fun Context.toDimension(px: Int): Int {
    return ValueUtils.pxToDp(DisplayUtils.density(this), px)
}

/**
 * Unlike toDimension, which calls pxToDp, this passes the value to ValueUtils.dpToPx with the same
 * density.
 */
fun Context.toDimensionFloat(value: Float): Int {
    return ValueUtils.dpToPx(DisplayUtils.density(this), value)
}

// ======== Потоки и ассеты ========

/** Читает поток целиком как UTF-8 и закрывает его; null при ошибке. */
fun InputStream.readTextOrNull(): String? =
    try {
        // Both the reader and the stream are closed by use. The whole stream is held in memory as
        // one string, and read or decode errors become null.
        use { it.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() } }
    } catch (e: Throwable) {
        null
    }

/** Читает файл из assets как текст; null при ошибке. */
fun AssetManager.readAssetOrNull(fileName: String): String? =
    try {
        // If open throws, nothing was opened; once it succeeds, readTextOrNull closes the stream
        // itself.
        open(fileName).readTextOrNull()
    } catch (e: Throwable) {
        null
    }

// ======== Строки ========

fun String.isHttpUrl(): Boolean =
    startsWith("http://") || startsWith("https://")

/** Пустая строка превращается в null. */
fun String?.nullIfEmpty(): String? = this?.ifEmpty { null }

/** Возвращает [defaultValue] для null или пустой строки. */
fun String?.orDefault(defaultValue: String): String =
    if (this.isNullOrEmpty()) defaultValue else this

/**
 * The type check is reified at runtime, but generic arguments are erased, so
 * castOrNull<List<String>>() accepts any List.
 */
inline fun <reified R> Any.castOrNull(): R? =
    if (this is R) this as R else null
