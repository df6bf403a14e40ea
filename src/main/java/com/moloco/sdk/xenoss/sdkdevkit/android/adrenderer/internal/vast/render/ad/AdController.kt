/*
 * Sets out what a playable ad offers its UI. Three StateFlows carry the playback state, whether
 * the ad is finished and whether it can be skipped. resume, pause and release drive its lifecycle.
 * A sealed PlaybackState names which part's view model is active.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdUi
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.BaseAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel

import kotlinx.coroutines.flow.StateFlow

internal interface AdController : BaseAd, AdUi {

    fun observeState(): StateFlow<PlaybackState>
    fun observeFinished(): StateFlow<Boolean>
    fun observeSkippable(): StateFlow<Boolean>

    fun resume()

    fun pause()

    fun release()

    /**
     * Each variant carries the view model of the part to show. Because isLastAdPart is declared on
     * the base class, callers can read whether this is the final part without matching on the
     * variant.
     */
    sealed class PlaybackState(open val isLastAdPart: Boolean) {
        data class Linear(val viewModel: LinearViewModel, override val isLastAdPart: Boolean) :
            PlaybackState(isLastAdPart)

        data class Mraid(val viewModel: MraidViewModel, override val isLastAdPart: Boolean) :
            PlaybackState(isLastAdPart)

        data class Companion(
            val viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionViewModel,
            override val isLastAdPart: Boolean
        ) : PlaybackState(isLastAdPart)

        data class DEC(
            val viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecViewModel,
            override val isLastAdPart: Boolean
        ) :
            PlaybackState(isLastAdPart)
    }
}
