/*
 * Turns a VastAd into the ordered list of AdPart wrappers to render. A LinearAd is built from
 * linearState, then an optional CompanionAd from companionSize and an optional DecAd from
 * decState. Every part gets the same context, link handlers and user event builder. The linear
 * part alone gets duration, endCard, closeEnabled and isRewarded, and skipEnabled also goes to the
 * companion.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import android.content.Context

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAd
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

// The linear part is always built; companion and DEC parts only when the ad has them.
internal fun VastAd.buildParts(
    externalLinkHandler: ExternalLinkHandler,
    context: Context,
    customUserEventBuilderService: UserEventBuilderService,
    skipEnabled: Boolean,
    endCard: Boolean?,
    duration: Int,
    ctaOffset: Int,
    companionOffset: Int,
    closeEnabled: Boolean,
    isRewarded: Boolean,
    linkHandler: LinkHandler,
): List<AdPart> {
    // The linear part is always given id 0.
    val linearPart = LinearAd(
        vastState = linearState,
        id = 0,
        skipEnabled = skipEnabled,
        endCard = endCard,
        duration = duration,
        closeEnabled = closeEnabled,
        isRewarded = isRewarded,
        context = context,
        customUserEventBuilderService = customUserEventBuilderService,
        externalLinkHandler = externalLinkHandler,
        linkHandler = linkHandler,
    ).let { AdPart.LinearPart(it) }

    // Negative offsets are clamped to zero before the unsigned conversion.
    val companionSize = this.companionSize?.let { companionSize ->
        CompanionAd(vastState = companionSize, ctaOffset = ctaOffset.coerceAtLeast(0).toUInt(), context = context, customUserEventBuilderService = customUserEventBuilderService, externalLinkHandler = externalLinkHandler, skipEnabled = skipEnabled, linkHandler = linkHandler)
            .let { AdPart.CompanionPart(it) }
    }

    // DecAd reads its input from linearState.decInput rather than from decState, so the DEC part
    // depends on the linear state as well. A companionOffset of -3 becomes 0u here.
    val decState = this.decState?.let { decState ->
        DecAd(decState = decState, decInput = linearState.decInput, companionOffset = companionOffset.coerceAtLeast(0).toUInt(), context = context, customUserEventBuilderService = customUserEventBuilderService, externalLinkHandler = externalLinkHandler, linkHandler = linkHandler)
            .let { AdPart.DecPart(it) }
    }


    // listOfNotNull drops absent parts but keeps the order linear, companion, DEC. For example, an
    // ad with decState but no companionSize yields [LinearPart, DecPart].
    return listOfNotNull(
        linearPart,
        companionSize,
        decState
    )
}
