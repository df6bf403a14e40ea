package Tordaza

import io.bidmachine.util.network.Method
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/** One HTTP request, run on the calling thread by [execute]; the body is read by the parser. */
class NetworkRequest<T> private constructor(
    private val url: String,
    private val method: Method,
    private val parser: Melsafen_2<T>?,
    private val callback: Callback<T>?,
    private val timeout: Long?
) {
    private var elapsed: Duration = Duration.ZERO

    fun getElapsed(): Duration = elapsed

    fun execute() {
        val start = System.nanoTime()
        var connection: HttpURLConnection? = null
        val result = runCatching {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = method.name.uppercase(Locale.ROOT)
                timeout?.let {
                    connectTimeout = it.toInt()
                    readTimeout = it.toInt()
                }
            }
            val code = connection!!.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            parser?.Hearthstead(connection!!)
        }
        disconnectSafely(connection)
        elapsed = (System.nanoTime() - start).nanoseconds
        result.fold({ callback?.onSuccess(it) }, { callback?.onError(Valneza_2(it)) })
    }

    interface Callback<T> {
        fun onError(error: Valneza_2)

        fun onSuccess(response: T?)
    }

    class Builder<T>(private val url: String, private val method: Method) {
        private var parser: Melsafen_2<T>? = null
        private var callback: Callback<T>? = null
        private var timeout: Long? = null

        fun parser(parser: Melsafen_2<T>) = apply { this.parser = parser }

        fun callback(callback: Callback<T>) = apply { this.callback = callback }

        fun timeout(timeout: Long?) = apply { this.timeout = timeout }

        fun build() = NetworkRequest(url, method, parser, callback, timeout)
    }
}
