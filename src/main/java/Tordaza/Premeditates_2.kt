@file:JvmName("Premeditates_2")

package Tordaza

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

// Reads the whole response body, or returns null if anything fails.
fun URLConnection.readResponseBytesOrNull(): ByteArray? {
    // runCatching catches any Throwable, not only IOException.
    return runCatching {
        readResponseBytes()
    }.getOrNull()
}

// Disconnects, ignoring any failure.
fun disconnectSafely(connection: HttpURLConnection?) {
    runCatching {
        connection?.disconnect()
    }
}

fun URL.isHttpUrl(): Boolean {
    return protocol == "http" || protocol == "https"
}

@Throws(IOException::class)
fun URLConnection.readResponseBytes(): ByteArray {
    // use closes the stream even if reading throws; the whole body is buffered.
    return getInputStream().use { it.readBytes() }
}
