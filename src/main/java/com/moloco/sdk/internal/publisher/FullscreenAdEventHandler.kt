/*
 * Wraps a fullscreen ad's show-event handling behind AdShowEventHandler. It builds one delegate
 * through createAdShowEventHandler at construction and forwards every event call to it unchanged.
 * The constructor's services, listener, format, metrics recorder and three provider functions go
 * straight into that delegate, and the class adds no logic of its own. The listener stays a public
 * property, so owners can still reach it after wrapping.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.SdkInternalError
import com.moloco.sdk.internal.ortb.model.SdkEvents
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

/**
 * The SDK-events, BUrlData and creative-type inputs are taken as functions rather than values and
 * are never called here. They are only handed to the delegate.
 */
internal class FullscreenAdEventHandler<T: AdShowListener>(
    val adShowListener: T,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: UserEventBuilderService,
    provideSdkEvents: () -> SdkEvents?,
    provideBUrlData: () -> BUrlData?,
    private val adFormatType: AdFormatType,
    private val metricsRecorder: MetricsRecorder,
    getCreativeType: () -> CreativeType
) : AdShowEventHandler {
    /**
     * Built once per instance, and all five overrides below call this same object. Any state it
     * keeps is therefore shared across every event of one ad.
     */
    private val handler = createAdShowEventHandler(
        adShowListener = adShowListener,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        provideSdkEvents = provideSdkEvents,
        provideBUrlData = provideBUrlData,
        adFormatType = adFormatType,
        metricsRecorder = metricsRecorder,
        getCreativeType = getCreativeType,
    )

    override fun notifyEvent() {
        handler.notifyEvent()
    }

    override fun onAdShown(molocoAd: MolocoAd, request_body: String?) {
        handler.onAdShown(molocoAd, request_body)
    }

    override fun onInternalError(internalError: SdkInternalError) {
        handler.onInternalError(internalError)
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.onAdClicked(molocoAd)
    }
    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.onAdHidden(molocoAd)
    }

}
