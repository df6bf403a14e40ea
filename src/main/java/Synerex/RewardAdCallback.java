/*
 * Relays Bigo reward ad events for one LoadedAd to EventTracker, AdReporter and the optional
 * listener. An impression stamps showTime, which the close handler uses to report the show
 * duration. The close handler then releases the Bigo ad, notifies the listener and asks for an
 * immediate reload of the placement.
 */
package Synerex;

import com.zalvaza.supergravitate.AdSdk;

import Irreprehensibleness.AdReporter;
import Irreprehensibleness.EventTracker;
import Dorvatra.AdReloader;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

public final class RewardAdCallback implements RewardAdInteractionListener {
    public final LoadedAd ad;
    public final AdSdk.AdListener listener;

    public RewardAdCallback(LoadedAd loadedAd, AdSdk.AdListener adListener) {
        this.ad = loadedAd;
        this.listener = adListener;
    }

    @Override
    public final void onAdRewarded() {
        // Reward tracking happens only when a listener exists. The verify call always passes true,
        // 3000 and an empty string.
        if (listener != null) {
            EventTracker.track("drive-prize-portion-allocate", AdReporter.buildParams(ad.placement));
            listener.onRewardVerify(true, 3000, "");
        }
    }

    @Override
    public final void onAdError(AdError adError) {
        if (listener != null) {
            listener.onError(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
        // Errors while destroying are swallowed, including a null bigoAd on a repeated close, so
        // reporting, notification and reload still run.
        try {
            ad.bigoAd.destroy();
            ad.bigoAd = null;
        } catch (Exception e) {
        }
        AdReporter.reportShowDuration(System.currentTimeMillis() - ad.showTime, ad.placement);
        EventTracker.track("drive-closing-section-piece", AdReporter.buildParams(ad.placement));
        if (listener != null) {
            listener.onAdClose();
        }
        // This reload runs whether or not a listener is set.
        AdReloader.reload(0L, ad.placement);
    }

    @Override
    public final void onAdImpression() {
        ad.showTime = System.currentTimeMillis();
        AdReporter.reportImpression(ad.placement);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdClicked() {
        EventTracker.track("drive-involve-procedure-course", AdReporter.buildParams(ad.placement));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }
}
