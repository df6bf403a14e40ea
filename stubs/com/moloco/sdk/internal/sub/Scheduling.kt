/* Stand-in for the Moloco SDK's main-thread scheduler, which is not served. */
package com.moloco.sdk.internal.scheduling

import android.os.Handler
import android.os.Looper

object MainThreadScheduler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun schedule(block: () -> Unit) {
        handler.post(block)
    }
}
