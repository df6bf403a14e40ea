/*
 * Gives every AdViewListener callback an empty default body, so an implementation overrides only
 * the events it needs, such as onAdLoaded or onAdClicked, and ignores the rest.
 */
package io.bidmachine.rendering.ad.view

import entities.BrokenCreativeEvent
import entities.RenderingError
import events.ActionEvent
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.SystemComponent
import support.ActionData

interface AdViewListenerAdapter : AdViewListener {
    override fun onAdLoadFailed(ad: AdView, error: RenderingError) = Unit
    override fun onAdLoaded(ad: AdView) = Unit

    override fun onAdShown(ad: AdView, component: SystemComponent?) = Unit
    override fun onAdShowFailed(ad: AdView, error: RenderingError) = Unit
    override fun onAdExpanded(ad: AdView) = Unit
    override fun onAdCollapsed(ad: AdView) = Unit
    override fun onPrivacySheetShown(ad: AdView, privacySheetParams: PrivacySheetParams) = Unit
    override fun onBrokenCreative(ad: AdView, brokenCreativeEvent: BrokenCreativeEvent) = Unit

    /**
     * The default discards both the action event and its optional data.
     */
    override fun onAdAction(
        ad: AdView,
        actionEvent: ActionEvent,
        data: ActionData?
    ) = Unit

    override fun onAdClicked(ad: AdView) = Unit


    override fun onAdExpired(ad: AdView) = Unit
    override fun onAdHidden(ad: AdView) = Unit
}
