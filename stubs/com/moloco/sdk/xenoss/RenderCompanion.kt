/* Stand-in for the Moloco SDK's VAST companion part, which is not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CompanionState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

interface CompanionViewModel

class CompanionAd(
    val vastState: CompanionState,
    val ctaOffset: UInt,
    val context: Context,
    val customUserEventBuilderService: UserEventBuilderService,
    val externalLinkHandler: ExternalLinkHandler,
    val skipEnabled: Boolean,
    val linkHandler: LinkHandler,
)
