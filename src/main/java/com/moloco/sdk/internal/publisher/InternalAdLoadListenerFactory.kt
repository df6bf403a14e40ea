/*
 * Wraps an optional publisher AdLoad.Listener in the internal load listener, tying it to the SDK
 * default coroutine scope, the load timer event, the ad format and a metrics recorder.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.SdkComponents
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType

/**
 * Callers cannot choose the coroutine scope because it is fixed here, and they may omit the
 * creative type supplier extraParam.
 */
internal fun createInternalAdLoadListener(
    listener: AdLoad.Listener?,
    acmLoadTimerEvent: TimerEvent,
    adFormatType: AdFormatType,
    metricsRecorder: MetricsRecorder,
    extraParam: (() -> CreativeType)? = null,
): InternalAdLoadListener = InternalAdLoadListenerImpl(
    listener,
    SdkComponents.defaultScope(),
    acmLoadTimerEvent,
    adFormatType,
    metricsRecorder,
    extraParam,
)
