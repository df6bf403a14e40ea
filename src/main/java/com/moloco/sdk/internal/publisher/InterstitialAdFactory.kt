/*
 * Assembles interstitial ads. createInterstitialAd builds a FullscreenAdHolder fixed to
 * AdFormatType.INTERSTITIAL and wraps it in InterstitialAdImpl. The holder receives adRendererFor
 * as its initModuleProvider, so renderer options for a bid come from that function.
 * wrapShowListener adapts a publisher listener before it reaches the holder, and
 * InterstitialAdImpl.show calls it.
 */
package com.moloco.sdk.internal.publisher

import android.content.Context
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.AdRendererOptionsProvider
import com.moloco.sdk.internal.ortb.model.BidModel
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * Each call returns a new ad object. Unless the caller passes adDataHolder, the default argument
 * creates a fresh empty FullscreenAdState per call, so ads do not share state by default.
 */
internal fun createInterstitialAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: UserEventBuilderService,
    adUnitId: String,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adDataHolder: FullscreenAdState<InterstitialAdShowListener> = FullscreenAdState(),
    watermark: Watermark,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
    metricsRecorder: MetricsRecorder
): InterstitialAd = InterstitialAdImpl(
    FullscreenAdHolder(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        persistentHttpRequest = persistentHttpRequest,
        initModuleProvider = ::adRendererFor,
        externalLinkHandler = externalLinkHandler,
        adDataHolder = adDataHolder,
        adFormatType = AdFormatType.INTERSTITIAL,
        watermark = watermark,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
        metricsRecorder = metricsRecorder
    )
)

/**
 * Falls back to AdRendererOptionsProvider.defaultOptions() when bidModel is null and also when
 * fromBid returns null for a real bid. Because of this the result is never null.
 */
internal fun adRendererFor(bidModel: BidModel?): AdRendererOptions {
    val adRenderer: AdRendererOptions? = bidModel?.let {
        AdRendererOptionsProvider.fromBid(it)
    }
    return adRenderer ?: AdRendererOptionsProvider.defaultOptions()
}

/**
 * Wraps the given [InterstitialAdShowListener] so that its events pass through [wrapAdShowListener].
 */
internal fun wrapShowListener(listener: InterstitialAdShowListener?): InterstitialAdShowListener {
    // Each call creates a new anonymous object whose AdShowListener methods all delegate to
    // whatever wrapAdShowListener returns for this listener. A null listener is accepted and
    // passed on to wrapAdShowListener.
    return object : InterstitialAdShowListener, AdShowListener by wrapAdShowListener(listener) {}
}
