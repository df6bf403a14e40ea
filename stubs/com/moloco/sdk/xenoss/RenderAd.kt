/* Stand-in for the Moloco SDK's VAST ad part list and MRAID view model, which are not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAd

sealed class AdPart {
    class LinearPart(val ad: LinearAd) : AdPart()
    class CompanionPart(val ad: CompanionAd) : AdPart()
    class DecPart(val ad: DecAd) : AdPart()
}
