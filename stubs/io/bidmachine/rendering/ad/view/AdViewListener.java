package io.bidmachine.rendering.ad.view;

import entities.BrokenCreativeEvent;
import entities.RenderingError;
import events.ActionEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import support.ActionData;

/** Stand-in for BidMachine SDK internals (not served): told of an ad view's events. */
public interface AdViewListener {
    void onAdLoadFailed(AdView ad, RenderingError error);
    void onAdLoaded(AdView ad);
    void onAdShown(AdView ad, SystemComponent component);
    void onAdShowFailed(AdView ad, RenderingError error);
    void onAdExpanded(AdView ad);
    void onAdCollapsed(AdView ad);
    void onPrivacySheetShown(AdView ad, PrivacySheetParams privacySheetParams);
    void onBrokenCreative(AdView ad, BrokenCreativeEvent brokenCreativeEvent);
    void onAdAction(AdView ad, ActionEvent actionEvent, ActionData data);
    void onAdClicked(AdView ad);
    void onAdExpired(AdView ad);
    void onAdHidden(AdView ad);
}
