/*
 * Stand-in for Moloco SDK internals (com.moloco.sdk.internal) that are not served: errors, the
 * win-notice and SDK-event URL trackers, the SDK's coroutine scope and the renderer options.
 */
package com.moloco.sdk.internal

import com.moloco.sdk.internal.ortb.model.BidModel
import com.moloco.sdk.internal.publisher.BUrlData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpGetRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class MolocoInternalError(val description: String)

class SdkInternalError(description: String) : MolocoInternalError(description)

/** Sends a bid's win notice once, with its price macro filled. */
internal class BUrlTracker(private val request: PersistentHttpRequest) {
    fun track(data: BUrlData) {
        request.send(data.burl.replace("\${AUCTION_PRICE}", data.value?.toString() ?: ""))
    }
}

internal object BUrlTrackerFactory {
    fun create(): BUrlTracker = BUrlTracker(HttpGetRequest())
}

class SdkEventUrlTracker(private val request: PersistentHttpRequest) {
    fun track(url: String) = request.send(url)
}

object SdkEventUrlTrackerFactory {
    fun create(): SdkEventUrlTracker = SdkEventUrlTracker(HttpGetRequest())
}

object SdkComponents {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    fun defaultScope(): CoroutineScope = scope
}

object AdRendererOptionsProvider {
    fun fromBid(bid: BidModel): AdRendererOptions = AdRendererOptions(bid.closeButtonDelaySeconds)
    fun defaultOptions(): AdRendererOptions = AdRendererOptions(0)
}
