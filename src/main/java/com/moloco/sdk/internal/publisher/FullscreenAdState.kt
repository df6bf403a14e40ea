/*
 * Holds mutable per-ad state for a fullscreen ad: the renderer, SDK events, BUrlData, a Job and
 * the event handler, each starting as null.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.SdkEvents
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import kotlinx.coroutines.Job

internal class FullscreenAdState<T : AdShowListener> (
    var adRenderer: AdRenderer<*>? = null,
    var sdkEvents: SdkEvents? = null,
    var bUrlData: BUrlData? = null,
    var cachedAppLeftTimestamp: Job? = null,
    var eventHandler: AdShowEventHandler? = null
)
