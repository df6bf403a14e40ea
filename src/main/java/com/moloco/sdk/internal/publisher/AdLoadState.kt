package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.SdkEvents
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdShowListener
import kotlinx.coroutines.Job

/**
 * State holder for AdLoad.
 *
 * @property renderer Renderer of the loaded ad.
 * @property sdkEvents SDK events of the loaded bid.
 * @property job Job object to control coroutine.
 */
internal class AdLoadState<L : AdShowListener>(
    var renderer: AdRenderer<L>? = null,
    var sdkEvents: SdkEvents? = null,
    var adData: AdData? = null,
    var job: Job? = null,
    var isLoadingStopped: Boolean = false,
    var loadedAdId: String? = null,
    var requestId: String? = null,
    var originalImpression: Boolean = false,
)
