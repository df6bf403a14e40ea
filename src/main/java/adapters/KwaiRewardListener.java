/*
 * Relays Kwai rewarded-ad events to the listener attached to the cached ad and to the event
 * reporters. onAdShow stamps showTime and onPlayComplete sets playCompleted, and onAdClose reads
 * both: it logs the watch duration, passes the completion flag as the reward verification, reports
 * the reward event only after a completed play, and then asks the scheduler to reload the
 * placement.
 */
package adapters;

import com.zalvaza.supergravitate.CachedAd;

import tracking.AdEventLogger;

import Synerex.AdInfo;


import com.kwai.network.sdk.constant.KwaiError;

public final class KwaiRewardListener implements kwai.KwaiAdCallback {
    public final ads.CachedAdImpl ad;
    /**
     * Set in onAdShow; if a close arrives with no show first, it is still 0 and the logged
     * duration equals the current epoch time in milliseconds.
     */
    public long showTime;
    public final model.AdRequest config;
    /**
     * Starts false and is only ever set to true, so once playback completes, every later close on
     * this listener verifies the reward.
     */
    private boolean playCompleted;

    public KwaiRewardListener(ads.CachedAdImpl loadedAd, model.AdRequest config) {
        this.ad = loadedAd;
        this.config = config;
    }

    @Override
    public final void onAdClick() {
        tracking.AdEventReporter.report("drive-involve-procedure-course", tracking.AdEventLogger.buildParams(ad.details));
        if (ad != null) {
            com.zalvaza.supergravitate.CachedAd.Listener listener = ad.listener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }
    }

    @Override
    public final void onError(KwaiError error) {
        if (ad != null) {
            com.zalvaza.supergravitate.CachedAd.Listener l = ad.listener;
            if (l != null) {
                l.onShowError(error.getCode(), error.getMsg());
            }
        }
        // The failure is logged against the request's slot and platform with the SDK code and
        // message even when no listener is attached.
        tracking.AdEventLogger.logUnsuccessful(config.slotId, config.platform, error.getCode(), error.getMsg());
    }

    @Override
    public final void onPlayComplete() {
        playCompleted = true;
        tracking.AdEventReporter.report("drive-conclude-terminate-phase", tracking.AdEventLogger.buildParams(ad.details));
        if (ad != null) {
            com.zalvaza.supergravitate.CachedAd.Listener l = ad.listener;
            if (l != null) {
                l.onVideoComplete();
            }
        }
    }

    @Override
    public final void onAdClose() {
        AdInfo m = ad.details;
        tracking.AdEventLogger.logWatch(System.currentTimeMillis() - showTime, m);
        if (ad != null) {
            com.zalvaza.supergravitate.CachedAd.Listener l = ad.listener;
            if (l != null) {
                // The reward is granted on close with a fixed amount once playback has completed
                l.onRewardVerify(playCompleted, 3000, "coin");
                ad.listener.onAdClose();
                if (playCompleted) {
                    tracking.AdEventReporter.report("drive-prize-portion-allocate", tracking.AdEventLogger.buildParams(ad.details));
                }
                tracking.AdEventReporter.report("drive-closing-section-piece", tracking.AdEventLogger.buildParams(ad.details));
            }
        }
        // Reload is requested with 500 and the ad's details whether or not a listener exists, so
        // the placement is refilled after each close.
        core.PlacementScheduler.reload(500L, ad.details);
    }

    @Override
    public final void onAdShow() {
        tracking.AdEventLogger.logPresent(ad.details);
        // Stamped after the presentation log so onAdClose can subtract it to get the watch
        // duration.
        showTime = System.currentTimeMillis();
        if (ad != null) {
            com.zalvaza.supergravitate.CachedAd.Listener l = ad.listener;
            if (l != null) {
                l.onAdShow();
            }
        }
    }
}
