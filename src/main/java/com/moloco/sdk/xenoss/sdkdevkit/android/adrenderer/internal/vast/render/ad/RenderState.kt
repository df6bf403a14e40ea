/*
 * Lists the render lifecycle states as singleton objects; Failure is the only state that carries
 * data, an AdError, so a new instance is made for each error.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError

internal sealed class RenderState {

    object Idle : RenderState()
    object Pending : RenderState()
    object Ready : RenderState()
    object Started : RenderState()
    object Paused : RenderState()
    object Skipped : RenderState()
    object Finished : RenderState()
    object Done : RenderState()
    object Failed : RenderState()
    class Failure(val error: AdError) : RenderState()
}
