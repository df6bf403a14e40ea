/*
 * Relays PAG interstitial interaction events for one LoadedAd to EventTracker, AdReporter and the
 * optional listener. onAdShowed stamps showTime, and onAdDismissed uses it to report the show
 * duration before asking for an immediate reload of the placement.
 */
package Synerex;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.zalvaza.supergravitate.AdSdk;

import Irreprehensibleness.AdReporter;
import Irreprehensibleness.EventTracker;
import Dorvatra.AdReloader;

public final class PagInterstitialCallback extends PAGInterstitialAdInteractionCallback {
    public final LoadedAd ad;
    public final AdSdk.AdListener listener;

    public PagInterstitialCallback(LoadedAd loadedAd, AdSdk.AdListener adListener) {
        this.ad = loadedAd;
        this.listener = adListener;
    }

    @Override
    public final void onAdShowed() {
        AdReporter.reportImpression(ad.placement);
        ad.showTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdDismissed() {
        EventTracker.track("drive-conclude-terminate-phase", AdReporter.buildParams(ad.placement));
        AdReporter.reportShowDuration(System.currentTimeMillis() - ad.showTime, ad.placement);
        // With a listener, dismissal sends a reward verification of true, 3000 and "coin" before
        // onAdClose. The matching reward and close events are tracked only in that case.
        if (listener != null) {
            EventTracker.track("drive-prize-portion-allocate", AdReporter.buildParams(ad.placement));
            EventTracker.track("drive-closing-section-piece", AdReporter.buildParams(ad.placement));
            listener.onRewardVerify(true, 3000, "coin");
            listener.onAdClose();
        }
        // The reload runs whether or not a listener is set.
        AdReloader.reload(0L, ad.placement);
    }

    @Override
    public final void onAdClicked() {
        EventTracker.track("drive-involve-procedure-course", AdReporter.buildParams(ad.placement));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }
}
