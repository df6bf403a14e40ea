/*
 * Adapts a banner show listener to the ShowCallbacks interface by building one AdShowHandler at
 * construction time and forwarding every callback to it unchanged. The listener, lifecycle
 * tracker, user event builder, event and burl providers, ad format, metrics recorder and optional
 * creative type supplier go straight to createAdShowHandler. Because no trackers or deduper are
 * passed, the factory's defaults apply, so each banner instance owns its own trackers and a
 * deduper built around its recorder. The listener stays exposed as a public property.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoInternalError
import com.moloco.sdk.internal.ortb.model.SdkEvents
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

internal class BannerAdShowCallbacks(
    public val listener: BannerAdShowListener?,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: UserEventBuilderService,
    provideSdkEvents: () -> SdkEvents?,
    provideBUrlData: () -> BUrlData?,
    adType: AdFormatType,
    metricsRecorder: MetricsRecorder,
    customCreativeTypeSupplier: (() -> CreativeType?)? = null,
) : ShowCallbacks {
    /**
     * Created once per instance and never replaced; a BannerAdShowListener is accepted where
     * createAdShowHandler expects AdShowListener, so it must be a subtype of it.
     */
    private val delegate = createAdShowHandler(
        listener = listener,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        provideSdkEvents = provideSdkEvents,
        provideBUrlData = provideBUrlData,
        adType = adType,
        metricsRecorder = metricsRecorder,
        customCreativeTypeSupplier = customCreativeTypeSupplier,
    )

    /**
     * Each override only delegates, so all show behavior, tracking and metrics live in the handler
     * built above.
     */
    override fun onInternalError(internalError: MolocoInternalError) {
        delegate.onInternalError(internalError)
    }

    override fun onAdRendered(molocoAd: MolocoAd, adapterInfo: String?) {
        delegate.onAdRendered(molocoAd, adapterInfo)
    }

    override fun onAdEvent() {
        delegate.onAdEvent()
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        delegate.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        delegate.onAdHidden(molocoAd)
    }
}
