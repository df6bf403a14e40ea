/*
 * Builds the show callbacks for an ad by constructing an AdShowHandler and returning it as the
 * ShowCallbacks interface. Callers pass the listener, lifecycle tracker, user event builder, ad
 * format, metrics recorder and two provider functions, one for SDK events and one for burl data.
 * The trackers and click deduper are optional; when omitted, fresh trackers come from their
 * factories and a new deduper is built around the same metrics recorder. Every argument is
 * forwarded unchanged.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.BUrlTracker
import com.moloco.sdk.internal.BUrlTrackerFactory
import com.moloco.sdk.internal.SdkEventUrlTracker
import com.moloco.sdk.internal.SdkEventUrlTrackerFactory
import com.moloco.sdk.internal.client_metrics_data.AcmClickDeduper
import com.moloco.sdk.internal.ortb.model.SdkEvents
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

/**
 * Defaults are evaluated per call, so each handler built without explicit trackers gets its own
 * instances; acmClickDeduper's default can use metricsRecorder because that parameter is declared
 * earlier.
 */
internal fun createAdShowHandler(
    listener: AdShowListener?,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: UserEventBuilderService,
    provideSdkEvents: () -> SdkEvents?,
    provideBUrlData: () -> BUrlData?,
    sdkEventUrlTracker: SdkEventUrlTracker = SdkEventUrlTrackerFactory.create(),
    bUrlTracker: BUrlTracker = BUrlTrackerFactory.create(),
    adType: AdFormatType,
    metricsRecorder: MetricsRecorder,
    acmClickDeduper: AcmClickDeduper = AcmClickDeduper(metricsRecorder),
    customCreativeTypeSupplier: (() -> CreativeType?)? = null,
): ShowCallbacks {
    // Named arguments map one to one onto the constructor, so reordering parameters here cannot
    // swap values of the same type.
    return AdShowHandler(
        listener = listener,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        provideSdkEvents = provideSdkEvents,
        provideBUrlData = provideBUrlData,
        sdkEventUrlTracker = sdkEventUrlTracker,
        bUrlTracker = bUrlTracker,
        adType = adType,
        metricsRecorder = metricsRecorder,
        acmClickDeduper = acmClickDeduper,
        customCreativeTypeSupplier = customCreativeTypeSupplier,
    )
}
