/* Stand-in for the Moloco SDK's VAST tracker, which is not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastError
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpGetRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/** The VAST tracker: sends tracking URLs, filling [ERRORCODE] when an error is given. */
fun interface ScalePulseAnimator {
    fun track(urls: List<String>, error: VastError?)

    fun track(urls: List<String>) = track(urls, null)
}

fun createVastTracker(request: PersistentHttpRequest = HttpGetRequest()): ScalePulseAnimator =
    ScalePulseAnimator { urls, error ->
        urls.forEach { url -> request.send(error?.let { url.replace("[ERRORCODE]", it.code.toString()) } ?: url) }
    }
