/*
 * Builds a rewarded interstitial ad by wrapping a FullscreenAdHolder inside a
 * RewardedInterstitialAdImpl. The holder is tagged with AdFormatType.REWARDED and receives
 * resolveRenderer as a function reference, so it decides when, and with which bid, renderer
 * options are resolved. The same adUnitId and metricsRecorder instances go to both the holder and
 * the wrapper. Only configService reaches the wrapper alone.
 */
package com.moloco.sdk.internal.publisher

import android.content.Context
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.AdRendererOptionsProvider
import com.moloco.sdk.internal.ortb.model.BidModel
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * A null bid falls back to defaultOptions(). Any non-null bid goes through fromBid, so
 * bid-specific options are used whenever a bid exists.
 */
private fun resolveRenderer(bid: BidModel?): AdRendererOptions =
    bid?.let { AdRendererOptionsProvider.fromBid(it) } ?: AdRendererOptionsProvider.defaultOptions()

/**
 * adDataHolder defaults to a new FullscreenAdState, so each call gets its own state unless the
 * caller passes one in. Passing the same instance to several ads makes them share it.
 */
@Suppress("detekt:LongParameterList")
internal fun createRewardedInterstitialAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: UserEventBuilderService,
    adUnitId: String,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adDataHolder: FullscreenAdState<RewardedInterstitialAdShowListener> = FullscreenAdState(),
    watermark: Watermark,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
    metricsRecorder: MetricsRecorder,
    configService: ConfigService,
): RewardedInterstitialAd {
    // The holder gets no configService, and the wrapper gets no context, link handler or
    // watermark, so each dependency only reaches the layer that is handed it here.
    return RewardedInterstitialAdImpl(
        FullscreenAdHolder(
            context = context,
            appLifecycleTrackerService = appLifecycleTrackerService,
            customUserEventBuilderService = customUserEventBuilderService,
            adUnitId = adUnitId,
            persistentHttpRequest = persistentHttpRequest,
            initModuleProvider = ::resolveRenderer,
            externalLinkHandler = externalLinkHandler,
            adDataHolder = adDataHolder,
            adFormatType = AdFormatType.REWARDED,
            watermark = watermark,
            adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
            metricsRecorder = metricsRecorder,
        ),
        adUnitId = adUnitId,
        configService = configService,
        metricsRecorder = metricsRecorder,
    )
}
