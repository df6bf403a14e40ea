package adapters;

import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgeAdError;
import com.adsurge.adn.ads.rewarded.RewardItem;
import com.adsurge.adn.ads.rewarded.RewardedAd;
import com.adsurge.adn.ads.rewarded.RewardedAdListener;
import com.zalvaza.ads.BaseAd;

import model.AdRecord;
import model.AdRequest;
import model.LoadSession;
import model.MediatedAd;
import stats.AdStats;
import stats.EventTracker;
import util.ReloadScheduler;
import waterfall.WaterfallLoader;

/**
 * Bridges AdSurge rewarded callbacks to the mediated ad. On load it fills the ad's record and
 * reports stats. Failures go to the waterfall when one is attached, otherwise to the session
 * callback.
 */
public final class AdSurgeRewardListener implements RewardedAdListener {
    /**
     * Stays 0 until onAdImpression runs. onAdDismissed subtracts it to get the on-screen time.
     */
    public long shownAt;
    public final LoadSession session;
    public final RewardedAd ad;
    public final MediatedAd mediatedAd;
    public final AdRequest request;

    public AdSurgeRewardListener(MediatedAd mediatedAd, RewardedAd rewardedAd, AdRequest request, LoadSession session) {
        this.mediatedAd = mediatedAd;
        this.ad = rewardedAd;
        this.request = request;
        this.session = session;
    }

    public final void onAdImpression(AdSurgeAd adSurgeAd) {
        AdStats.reportShow(this.mediatedAd.record);
        this.shownAt = System.currentTimeMillis();
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            listener.onAdShow();
        }
        String str = this.request.unitId;
    }

    public final void onAdClicked(AdSurgeAd adSurgeAd) {
        EventTracker.track("drive-involve-procedure-course", AdStats.params(this.mediatedAd.record));
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        String str = this.request.unitId;
    }

    public final void onAdDismissed(AdSurgeAd adSurgeAd) {
        EventTracker.track("drive-closing-section-piece", AdStats.params(this.mediatedAd.record));
        AdRecord record = this.mediatedAd.record;
        // Show-to-close time. For example, shown at 5000 ms and dismissed at 35000 ms reports
        // 30000.
        AdStats.reportClose(System.currentTimeMillis() - this.shownAt, record);
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            listener.onAdClose();
        }
        // Hands the record to ReloadScheduler with a 500 ms delay after the close is forwarded.
        ReloadScheduler.schedule(500L, this.mediatedAd.record);
        String str = this.request.unitId;
    }

    public final void onUserEarnedReward(AdSurgeAd adSurgeAd, RewardItem rewardItem) {
        EventTracker.track("drive-prize-portion-allocate", AdStats.params(this.mediatedAd.record));
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            // Always reported as verified with amount 0 and an empty name, whatever rewardItem
            // holds.
            listener.onRewardVerify(true, 0, "");
        }
    }

    public final void onAdFailed(AdSurgeAdError adSurgeAdError) {
        String message = adSurgeAdError.getErrorCode() + ":" + adSurgeAdError.getErrorMsg();
        // Silent sessions skip error reporting but still notify the waterfall or callback below.
        if (!this.session.silent) {
            AdStats.reportLoadError(this.request, "sur", 60007, message);
        }
        LoadSession loadSession = this.session;
        WaterfallLoader waterfall = loadSession.waterfall;
        // A waterfall takes priority over the callback. Once it is done, the failure is not passed
        // on.
        if (waterfall != null) {
            if (!waterfall.isDone()) {
                this.session.waterfall.onSourceFailed("sur");
            }
        } else if (loadSession.callback != null) {
            this.session.callback.listener.onError(adSurgeAdError.getErrorCode(), adSurgeAdError.getErrorMsg());
        }
    }

    public final void onAdLoaded(AdSurgeAd adSurgeAd) {
        // A null ad here is handled like a failure and reported as no-fill.
        if (adSurgeAd != null) {
            MediatedAd loadedAd = this.mediatedAd;
            loadedAd.adSurgeRewardedAd = this.ad;
            AdRecord record = new AdRecord(this.request.placement, this.request.unitId);
            AdRequest adRequest = this.request;
            record.network = adRequest.network;
            record.biddingType = adRequest.biddingType;
            record.errorCode = adRequest.errorCode;
            record.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            record.totalDuration = System.currentTimeMillis() - this.request.requestTime;
            record.state = 0;
            record.requestId = this.request.requestId;
            record.unitId = record.sourceUnitId = this.request.unitId;
            // Revenue is scaled by 1000 for both price and revenue. For example, 0.0025 becomes
            // 2.5.
            record.price = adSurgeAd.getRevenue() * 1000.0d;
            record.revenue = adSurgeAd.getRevenue() * 1000.0d;
            // The record must be attached before the loaded callback, because show, click and
            // close reports read it.
            this.mediatedAd.record = record;
            AdStats.registerLoaded(record);
            // registerLoaded sees the real durations. They are zeroed right after, so reportLoaded
            // carries 0.
            record.loadDuration = 0;
            record.totalDuration = 0;
            if (!this.session.silent) {
                AdStats.reportLoaded(record);
            }
            LoadSession loadSession = this.session;
            if (loadSession.callback != null) {
                loadSession.callback.listener.onAdLoaded(this.mediatedAd);
            }
            record.toString();
            adSurgeAd.getRevenue();
            return;
        }
        LoadSession failedSession = this.session;
        WaterfallLoader waterfall = failedSession.waterfall;
        if (waterfall != null) {
            if (!waterfall.isDone()) {
                this.session.waterfall.onSourceFailed("sur");
            }
        } else if (failedSession.callback != null) {
            this.session.callback.listener.onError(-1, "fetch adsurge rwd failed");
        }
        // No-fill is reported only after the waterfall or callback has been notified.
        if (!this.session.silent) {
            AdStats.reportNoFill(this.request.placement, "sur", 60008, "");
        }
    }
}
