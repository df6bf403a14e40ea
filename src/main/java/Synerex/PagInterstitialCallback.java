/*
 * Relays PAG interstitial interaction events for one ads.CachedAdImpl to AdEventReporter, AdEventLogger and the
 * optional listener. onAdShowed stamps showTime, and onAdDismissed uses it to report the show
 * duration before asking for an immediate reload of the placement.
 */
package Synerex;

import com.zalvaza.supergravitate.AdManager;
import com.zalvaza.supergravitate.CachedAd;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;


public final class PagInterstitialCallback extends PAGInterstitialAdInteractionCallback {
    public final ads.CachedAdImpl ad;
    public final CachedAd.Listener listener;

    public PagInterstitialCallback(ads.CachedAdImpl loadedAd, CachedAd.Listener adListener) {
        this.ad = loadedAd;
        this.listener = adListener;
    }

    @Override
    public final void onAdShowed() {
        AdEventLogger.logPresent(ad.details);
        ad.impressionTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdDismissed() {
        AdEventReporter.report("drive-conclude-terminate-phase", AdEventLogger.buildParams(ad.details));
        AdEventLogger.logWatch(System.currentTimeMillis() - ad.impressionTime, ad.details);
        // With a listener, dismissal sends a reward verification of true, 3000 and "coin" before
        // onAdClose. The matching reward and close events are tracked only in that case.
        if (listener != null) {
            AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(ad.details));
            AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(ad.details));
            listener.onRewardVerify(true, 3000, "coin");
            listener.onAdClose();
        }
        // The reload runs whether or not a listener is set.
        core.PlacementScheduler.reload(0L, ad.details);
    }

    @Override
    public final void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(ad.details));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }
}
