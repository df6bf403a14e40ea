/*
 * Stand-in for the Moloco SDK's persistent HTTP transport, which is not served: HttpGetRequest
 * sends each URL with a plain GET on a background thread and drops the answer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

fun interface PersistentHttpRequest {
    fun send(url: String)
}

class HttpGetRequest : PersistentHttpRequest {
    override fun send(url: String) {
        executor.execute {
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.responseCode
                connection.disconnect()
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
