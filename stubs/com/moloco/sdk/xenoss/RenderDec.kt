/* Stand-in for the Moloco SDK's VAST end card (DEC) part, which is not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.DecState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

interface DecViewModel

class DecAd(
    val decState: DecState,
    val decInput: String?,
    val companionOffset: UInt,
    val context: Context,
    val customUserEventBuilderService: UserEventBuilderService,
    val externalLinkHandler: ExternalLinkHandler,
    val linkHandler: LinkHandler,
)
