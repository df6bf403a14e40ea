/* Stand-in for the Moloco SDK's VAST render parts and view models, which are not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.LinearState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

interface LinearViewModel

class LinearAd(
    val vastState: LinearState,
    val id: Int,
    val skipEnabled: Boolean,
    val endCard: Boolean?,
    val duration: Int,
    val closeEnabled: Boolean,
    val isRewarded: Boolean,
    val context: Context,
    val customUserEventBuilderService: UserEventBuilderService,
    val externalLinkHandler: ExternalLinkHandler,
    val linkHandler: LinkHandler,
)
