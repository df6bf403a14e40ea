package adapters;

import core.AdInfo;

import com.kwai.network.sdk.constant.KwaiError;

/**
 * Relays Kwai rewarded-ad callbacks to the loaded ad's listener and event reports. Whether
 * playback completed is remembered so that the close step can decide the reward.
 */
public final class KwaiRewardListener implements kwai.KwaiAdCallback {
    public final core.LoadedAd ad;
    public long showTime;
    public final core.AdRequest config;
    /**
     * Set only by onPlayComplete. onAdClose reads it for the reward flag and the reward event.
     */
    private boolean playCompleted;

    public KwaiRewardListener(core.LoadedAd loadedAd, core.AdRequest config) {
        this.ad = loadedAd;
        this.config = config;
    }

    @Override
    public final void onAdClick() {
        report.EventReporter.report("drive-involve-procedure-course", report.AdReporter.toParams(ad.adInfo));
        if (ad != null) {
            com.zalvaza.supergravitate.AdManager.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }
    }

    @Override
    public final void onError(KwaiError error) {
        if (ad != null) {
            com.zalvaza.supergravitate.AdManager.AdListener l = ad.listener;
            if (l != null) {
                l.onShowFailed(error.getCode(), error.getMsg());
            }
        }
        report.AdReporter.reportFailure(config.slotId, config.platform, error.getCode(), error.getMsg());
    }

    @Override
    public final void onPlayComplete() {
        playCompleted = true;
        report.EventReporter.report("drive-conclude-terminate-phase", report.AdReporter.toParams(ad.adInfo));
        if (ad != null) {
            com.zalvaza.supergravitate.AdManager.AdListener l = ad.listener;
            if (l != null) {
                l.onVideoComplete();
            }
        }
    }

    @Override
    public final void onAdClose() {
        AdInfo m = ad.adInfo;
        // showTime is set in onAdShow, so the duration runs from show to close. For example, shown
        // at 1000 ms and closed at 31000 ms reports 30000 ms.
        report.AdReporter.reportShowDuration(System.currentTimeMillis() - showTime, m);
        if (ad != null) {
            com.zalvaza.supergravitate.AdManager.AdListener l = ad.listener;
            if (l != null) {
                // The reward is granted on close with a fixed amount once playback has completed
                l.onRewardVerify(playCompleted, 3000, "coin");
                ad.listener.onAdClose();
                // The reward event is sent only after completed playback. The close event below is
                // sent either way.
                if (playCompleted) {
                    report.EventReporter.report("drive-prize-portion-allocate", report.AdReporter.toParams(ad.adInfo));
                }
                report.EventReporter.report("drive-closing-section-piece", report.AdReporter.toParams(ad.adInfo));
            }
        }
        // Runs even when the ad has no listener, 500 ms after close.
        util.AdCloseScheduler.schedule(500L, ad.adInfo);
    }

    @Override
    public final void onAdShow() {
        report.AdReporter.reportImpression(ad.adInfo);
        showTime = System.currentTimeMillis();
        if (ad != null) {
            com.zalvaza.supergravitate.AdManager.AdListener l = ad.listener;
            if (l != null) {
                l.onAdShow();
            }
        }
    }
}
