/*
 * Relays Bigo reward ad events for one ads.CachedAdImpl to AdEventReporter, AdEventLogger and the optional
 * listener. An impression stamps showTime, which the close handler uses to report the show
 * duration. The close handler then releases the Bigo ad, notifies the listener and asks for an
 * immediate reload of the placement.
 */
package Synerex;

import com.zalvaza.supergravitate.AdManager;
import com.zalvaza.supergravitate.CachedAd;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

public final class RewardAdCallback implements RewardAdInteractionListener {
    public final ads.CachedAdImpl ad;
    public final CachedAd.Listener listener;

    public RewardAdCallback(ads.CachedAdImpl loadedAd, CachedAd.Listener adListener) {
        this.ad = loadedAd;
        this.listener = adListener;
    }

    @Override
    public final void onAdRewarded() {
        // Reward tracking happens only when a listener exists. The verify call always passes true,
        // 3000 and an empty string.
        if (listener != null) {
            AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(ad.details));
            listener.onRewardVerify(true, 3000, "");
        }
    }

    @Override
    public final void onAdError(AdError adError) {
        if (listener != null) {
            listener.onShowError(adError.getCode(), adError.getMessage());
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
            ad.bigoRewardVideoAd.destroy();
            ad.bigoRewardVideoAd = null;
        } catch (Exception e) {
        }
        AdEventLogger.logWatch(System.currentTimeMillis() - ad.impressionTime, ad.details);
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(ad.details));
        if (listener != null) {
            listener.onAdClose();
        }
        // This reload runs whether or not a listener is set.
        core.PlacementScheduler.reload(0L, ad.details);
    }

    @Override
    public final void onAdImpression() {
        ad.impressionTime = System.currentTimeMillis();
        AdEventLogger.logPresent(ad.details);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(ad.details));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }
}
