/*
 * Stand-in for the Moloco SDK's ad renderer contracts (com.moloco.sdk.xenoss.sdkdevkit.android.
 * adrenderer), which are not served: the types that the Moloco parts of this project pass on.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context

interface AdShowListener

interface AdRenderer<L : AdShowListener> {
    fun show(listener: L?)
}

enum class CreativeType { VAST, MRAID, STATIC }

class Watermark(val text: String)

class AdRendererOptions(val closeButtonDelaySeconds: Int)

class ScreenMetrics(
    val widthPx: Int,
    val widthDp: Float,
    val heightPx: Int,
    val heightDp: Float,
    val density: Float,
    val densityDpi: Int,
)

/** Reads the window size of the given context, in pixels and dp. */
fun screenMetricsProvider(context: Context): () -> ScreenMetrics = {
    val metrics = context.resources.displayMetrics
    ScreenMetrics(
        metrics.widthPixels, metrics.widthPixels / metrics.density,
        metrics.heightPixels, metrics.heightPixels / metrics.density,
        metrics.density, metrics.densityDpi,
    )
}
