/*
 * Forwards interstitial events from the Pangle SDK to an optional CachedAd.Listener, reporting
 * each one against the holder's details. onAdShowed records holder.impressionTime, which
 * onAdDismissed uses to log the watch duration. Dismissal also asks PlacementScheduler to reload
 * the same slot.
 */
package ads;

import com.zalvaza.supergravitate.CachedAd;

import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.zalvaza.supergravitate.CachedAd.Listener;


/**
 * Bridges Pangle interstitial events to the CachedAd.Listener, reporting each event against the
 * holder's session before forwarding it.
 */
public final class PagInterstitialListener implements PAGInterstitialAdInteractionListener {
    public final CachedAd.Listener callback;

    public final CachedAdImpl holder;

    public PagInterstitialListener(CachedAdImpl holder, CachedAd.Listener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
    public void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.holder.details));
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdVideoBarClick();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
    public void onAdShowed() {
        AdEventLogger.logPresent(this.holder.details);
        // Stamped right after logPresent. onAdDismissed measures the watch duration from this
        // value, so a dismissal without a prior show measures from whatever time the holder
        // already held.
        this.holder.impressionTime = System.currentTimeMillis();
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdShow();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
    public void onAdDismissed() {
        AdEventReporter.report("drive-conclude-terminate-phase", AdEventLogger.buildParams(this.holder.details));
        AdEventLogger.logWatch(System.currentTimeMillis() - this.holder.impressionTime, this.holder.details);
        // Two extra events are reported only when a listener is set. The listener then gets a
        // verified reward of 3000 "coin" before onAdClose, so an interstitial dismissal reaches it
        // as a reward followed by a close.
        if (this.callback != null) {
            AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(this.holder.details));
            AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.holder.details));
            this.callback.onRewardVerify(true, 3000, "coin");
            this.callback.onAdClose();
        }
        // Runs whether or not a listener exists. It passes 0L as the first argument along with the
        // same slot details.
        core.PlacementScheduler.reload(0L, this.holder.details);
    }
}
