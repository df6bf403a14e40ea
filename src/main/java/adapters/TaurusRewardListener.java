package adapters;

import com.zalvaza.ads.BaseAd;
import com.taurusx.tax.api.OnTaurusXRewardListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXRewardedAds;

import model.AdRecord;
import model.AdRequest;
import model.LoadSession;
import model.MediatedAd;
import stats.AdStats;
import stats.EventTracker;
import util.ReloadScheduler;
import waterfall.WaterfallLoader;

/**
 * Bridges TaurusX rewarded callbacks to the mediated ad. On load it fills the ad's record and
 * reports stats. Failures go to the waterfall when one is attached, otherwise to the session
 * callback.
 */
public final class TaurusRewardListener implements OnTaurusXRewardListener {
    /**
     * Stays 0 until onAdShown runs. onAdClosed subtracts it to get the on-screen time.
     */
    public long shownAt;
    public final LoadSession session;
    public final AdRequest request;
    public final TaurusXRewardedAds ads;
    public final MediatedAd mediatedAd;

    public TaurusRewardListener(TaurusXRewardedAds taurusXRewardedAds, MediatedAd mediatedAd, AdRequest request, LoadSession session) {
        this.ads = taurusXRewardedAds;
        this.mediatedAd = mediatedAd;
        this.request = request;
        this.session = session;
    }

    public final void onAdClicked() {
        EventTracker.track("drive-involve-procedure-course", AdStats.params(this.mediatedAd.record));
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        String str = this.request.unitId;
    }

    public final void onAdClosed() {
        EventTracker.track("drive-closing-section-piece", AdStats.params(this.mediatedAd.record));
        AdRecord record = this.mediatedAd.record;
        // Show-to-close time. For example, shown at 10000 ms and closed at 40000 ms reports 30000.
        AdStats.reportClose(System.currentTimeMillis() - this.shownAt, record);
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            listener.onAdClose();
        }
        // Hands the same record to ReloadScheduler with a 500 ms delay after the close is
        // forwarded.
        ReloadScheduler.schedule(500L, this.mediatedAd.record);
        String str = this.request.unitId;
    }

    public final void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
        String message = taurusXAdError.getCode() + ":" + taurusXAdError.getMessage();
        // Silent sessions skip error reporting but still notify the waterfall or callback below.
        if (!this.session.silent) {
            AdStats.reportLoadError(this.request, "trx", 60007, message);
        }
        LoadSession loadSession = this.session;
        WaterfallLoader waterfall = loadSession.waterfall;
        // A waterfall takes priority over the callback. Once the waterfall is done, the failure is
        // dropped rather than passed on.
        if (waterfall != null) {
            if (!waterfall.isDone()) {
                this.session.waterfall.onSourceFailed("trx");
            }
        } else if (loadSession.callback != null) {
            this.session.callback.listener.onError(taurusXAdError.getCode(), taurusXAdError.getMessage());
        }
    }

    public final void onAdLoaded() {
        // A load callback without a ready ad is handled like a failure and reported as no-fill.
        if (this.ads.isReady()) {
            MediatedAd ad = this.mediatedAd;
            ad.taurusRewardedAds = this.ads;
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
            // Price and revenue both take the SDK price unchanged.
            record.price = this.ads.getPrice();
            record.revenue = this.ads.getPrice();
            // The record must be attached before the loaded callback, because show, click and
            // close reports read it.
            this.mediatedAd.record = record;
            // registerLoaded sees the real durations. They are zeroed right after, so reportLoaded
            // carries 0 for both.
            AdStats.registerLoaded(record);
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
            return;
        }
        LoadSession failedSession = this.session;
        WaterfallLoader waterfall = failedSession.waterfall;
        if (waterfall != null) {
            if (!waterfall.isDone()) {
                this.session.waterfall.onSourceFailed("trx");
            }
        } else if (failedSession.callback != null) {
            this.session.callback.listener.onError(-1, "fetch taurusx rwd failed");
        }
        // No-fill is reported only after the waterfall or callback has been notified.
        if (!this.session.silent) {
            AdStats.reportNoFill(this.request.placement, "trx", 60008, "");
        }
    }

    public final void onAdShowFailed(TaurusXAdError taurusXAdError) {
    }

    public final void onAdShown() {
        AdStats.reportShow(this.mediatedAd.record);
        this.shownAt = System.currentTimeMillis();
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            listener.onAdShow();
        }
        String str = this.request.unitId;
    }

    public final void onRewardFailed() {
    }

    public final void onRewarded(TaurusXRewardedAds.RewardItem rewardItem) {
        EventTracker.track("drive-prize-portion-allocate", AdStats.params(this.mediatedAd.record));
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            // Always reported as verified with amount 0 and an empty name, whatever rewardItem
            // holds.
            listener.onRewardVerify(true, 0, "");
        }
    }

    public final void onVideoCompleted() {
        EventTracker.track("drive-conclude-terminate-phase", AdStats.params(this.mediatedAd.record));
        BaseAd.InteractionListener listener = this.mediatedAd.interactionListener;
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    public final void onVideoStart() {
    }
}
