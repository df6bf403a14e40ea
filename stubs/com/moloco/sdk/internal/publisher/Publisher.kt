/*
 * Stand-in for Moloco SDK publisher internals (com.moloco.sdk.internal.publisher) that are not
 * served: the show handlers, the fullscreen ad holder and the load listener. Ads are a service and
 * are not rebuilt: a holder with no loaded ad answers a show with onAdShowFailed.
 */
package com.moloco.sdk.internal.publisher

import android.content.Context
import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.BUrlTracker
import com.moloco.sdk.internal.MolocoInternalError
import com.moloco.sdk.internal.SdkEventUrlTracker
import com.moloco.sdk.internal.SdkInternalError
import com.moloco.sdk.internal.client_metrics_data.AcmClickDeduper
import com.moloco.sdk.internal.ortb.model.BidModel
import com.moloco.sdk.internal.ortb.model.SdkEvents
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlinx.coroutines.CoroutineScope

enum class AdFormatKind { BANNER, BANNER_TABLET, MREC, INTERSTITIAL, REWARDED, NATIVE_BANNER, NATIVE_AD_MEDIATION }

class AdData(val adUnitId: String)

class AdCreateLoadTimeoutManager

interface CreateAdObjectTimeHolder {
    var createAdObjectStartTime: Long
}

interface ShowCallbacks {
    fun onInternalError(internalError: MolocoInternalError)
    fun onAdRendered(molocoAd: MolocoAd, adapterInfo: String?)
    fun onAdEvent()
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
}

/** Sends the bid's win notice and SDK event URLs and tells the publisher's listener. */
internal class AdShowHandler(
    private val listener: AdShowListener?,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: UserEventBuilderService,
    private val provideSdkEvents: () -> SdkEvents?,
    private val provideBUrlData: () -> BUrlData?,
    private val sdkEventUrlTracker: SdkEventUrlTracker,
    private val bUrlTracker: BUrlTracker,
    adType: AdFormatType,
    metricsRecorder: MetricsRecorder,
    private val acmClickDeduper: AcmClickDeduper,
    customCreativeTypeSupplier: (() -> CreativeType?)?,
) : ShowCallbacks {
    override fun onInternalError(internalError: MolocoInternalError) {
        listener?.onAdShowFailed(MolocoAdError("", internalError.description))
    }

    override fun onAdRendered(molocoAd: MolocoAd, adapterInfo: String?) {
        provideBUrlData()?.let(bUrlTracker::track)
        provideSdkEvents()?.onAdShowSuccess?.let(sdkEventUrlTracker::track)
        listener?.onAdShowSuccess(molocoAd)
    }

    override fun onAdEvent() {}

    override fun onAdClicked(molocoAd: MolocoAd) {
        acmClickDeduper.onClick()
        provideSdkEvents()?.onAdClicked?.let(sdkEventUrlTracker::track)
        listener?.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        listener?.onAdHidden(molocoAd)
    }
}

interface AdShowEventHandler {
    fun notifyEvent()
    fun onAdShown(molocoAd: MolocoAd, request_body: String?)
    fun onInternalError(internalError: SdkInternalError)
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
}

internal fun createAdShowEventHandler(
    adShowListener: AdShowListener,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: UserEventBuilderService,
    provideSdkEvents: () -> SdkEvents?,
    provideBUrlData: () -> BUrlData?,
    adFormatType: AdFormatType,
    metricsRecorder: MetricsRecorder,
    getCreativeType: () -> CreativeType,
): AdShowEventHandler {
    val callbacks = createAdShowHandler(
        adShowListener, appLifecycleTrackerService, customUserEventBuilderService, provideSdkEvents,
        provideBUrlData, adType = adFormatType, metricsRecorder = metricsRecorder,
        customCreativeTypeSupplier = getCreativeType,
    )
    return object : AdShowEventHandler {
        override fun notifyEvent() = callbacks.onAdEvent()
        override fun onAdShown(molocoAd: MolocoAd, request_body: String?) = callbacks.onAdRendered(molocoAd, request_body)
        override fun onInternalError(internalError: SdkInternalError) = callbacks.onInternalError(internalError)
        override fun onAdClicked(molocoAd: MolocoAd) = callbacks.onAdClicked(molocoAd)
        override fun onAdHidden(molocoAd: MolocoAd) = callbacks.onAdHidden(molocoAd)
    }
}

internal fun wrapAdShowListener(listener: AdShowListener?): AdShowListener = NullSafeAdShowListener(listener)

interface AdShowListenerTracker {
    fun onAdShown(molocoAd: MolocoAd)
    fun onAdClicked(molocoAd: MolocoAd)
}

internal object AdShowListenerTrackerFactory {
    fun create(
        adHandler: AdShowListener?,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        customUserEventBuilderService: UserEventBuilderService,
        sdkEventProvider: () -> SdkEvents?,
        bURLProvider: () -> BUrlData?,
        adFormatType: AdFormatType,
        metricsRecorder: MetricsRecorder,
    ): AdShowListenerTracker {
        val callbacks = createAdShowHandler(
            adHandler, appLifecycleTrackerService, customUserEventBuilderService, sdkEventProvider,
            bURLProvider, adType = adFormatType, metricsRecorder = metricsRecorder,
        )
        return object : AdShowListenerTracker {
            override fun onAdShown(molocoAd: MolocoAd) = callbacks.onAdRendered(molocoAd, null)
            override fun onAdClicked(molocoAd: MolocoAd) = callbacks.onAdClicked(molocoAd)
        }
    }
}

interface InternalAdLoadListener : AdLoad.Listener

internal class InternalAdLoadListenerImpl(
    private val listener: AdLoad.Listener?,
    private val scope: CoroutineScope,
    private val acmLoadTimerEvent: TimerEvent,
    private val adFormatType: AdFormatType,
    private val metricsRecorder: MetricsRecorder,
    private val extraParam: (() -> CreativeType)?,
) : InternalAdLoadListener {
    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        metricsRecorder.record(acmLoadTimerEvent.withCreativeType(extraParam))
        listener?.onAdLoadSuccess(molocoAd)
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        metricsRecorder.record(acmLoadTimerEvent.withCreativeType(extraParam))
        listener?.onAdLoadFailed(molocoAdError)
    }
}

/** Holds one fullscreen ad; no ad network is reached here, so nothing is ever loaded. */
internal class FullscreenAdHolder<L : AdShowListener>(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: UserEventBuilderService,
    private val adUnitId: String,
    persistentHttpRequest: PersistentHttpRequest,
    initModuleProvider: (BidModel?) -> AdRendererOptions,
    externalLinkHandler: ExternalLinkHandler,
    private val adDataHolder: FullscreenAdState<L>,
    adFormatType: AdFormatType,
    watermark: Watermark,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
    metricsRecorder: MetricsRecorder,
) : FullscreenAd<L>, CreateAdObjectTimeHolder {
    override var createAdObjectStartTime: Long = 0L

    override fun show(listener: L?) {
        if (adDataHolder.adRenderer == null) {
            listener?.onAdShowFailed(MolocoAdError(adUnitId, "No ad is loaded"))
        }
    }
}

internal class RewardedInterstitialAdImpl(
    private val holder: FullscreenAdHolder<RewardedInterstitialAdShowListener>,
    adUnitId: String,
    configService: ConfigService,
    metricsRecorder: MetricsRecorder,
) : RewardedInterstitialAd, FullscreenAd<RewardedInterstitialAdShowListener> by holder
