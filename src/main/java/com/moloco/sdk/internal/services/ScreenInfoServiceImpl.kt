/*
 * Describes the screen by combining the window metrics that screenMetricsProvider returns for the
 * context with the dpi values from the context's display metrics. It also maps the configuration's
 * orientation to ScreenOrientation. The deprecated invoke only forwards to screenInfo.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.res.Configuration
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.screenMetricsProvider

internal class ScreenInfoServiceImpl(val context: Context) : ScreenInfoService {

    @Deprecated("Use screenInfo() instead", ReplaceWith("screenInfo()"))
    override operator fun invoke(): ScreenInfo {
        return screenInfo()
    }

    override fun screenInfo(): ScreenInfo {
        // Metrics are fetched on every call and never cached, so each result reflects the window
        // at call time.
        val deviceWindowMetrics = screenMetricsProvider(context)()
        val widthDp = deviceWindowMetrics.widthDp
        val widthPx = deviceWindowMetrics.widthPx
        val heightDp = deviceWindowMetrics.heightDp
        val heightPx = deviceWindowMetrics.heightPx
        val density = deviceWindowMetrics.density
        val densityDpi = deviceWindowMetrics.densityDpi
        // xdpi and ydpi come from resources rather than the window metrics and give the physical
        // pixels per inch along each axis.
        val xdpi = context.resources.displayMetrics.xdpi
        val ydpi = context.resources.displayMetrics.ydpi

        // Arguments are positional, so pixel and dp values must stay in the order the ScreenInfo
        // constructor expects.
        return ScreenInfo(
            widthPx,
            widthDp,
            heightPx,
            heightDp,
            density,
            densityDpi,
            xdpi,
            ydpi,
        )
    }

    /**
     * The screen orientation as derived from the configuration.
     */
    override fun getScreenOrientation(): ScreenOrientation {
        // Any other value, such as ORIENTATION_UNDEFINED, yields UNKNOWN.
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.UNKNOWN
        }
    }
}
