/*
 * Bridges a TaurusX rewarded ad's callbacks to the mediation layer's CachedAdImpl wrapper.
 * onAdLoaded checks readiness, builds an AdInfo record from the AdRequest, stores it on the
 * wrapper and reports success. Failures advance the session's waterfall or reach its callback. The
 * show, click, reward, video-completion and close callbacks then log from that stored record and
 * forward to the wrapper's listener, so a successful load must come first. shownAt links onAdShown
 * to onAdClosed for watch time.
 */
package adapters;

import model.Waterfall;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import com.zalvaza.supergravitate.CachedAd;
import model.AdLoadContext;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.taurusx.tax.api.OnTaurusXRewardListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXRewardedAds;

import model.AdRequest;

public final class TaurusRewardListener implements OnTaurusXRewardListener {
    /**
     * Epoch milliseconds of the last onAdShown; onAdClosed subtracts it to get watch time.
     */
    public long shownAt;
    public final AdLoadContext session;
    public final AdRequest request;
    public final TaurusXRewardedAds ads;
    public final CachedAdImpl mediatedAd;

    public TaurusRewardListener(TaurusXRewardedAds taurusXRewardedAds, CachedAdImpl mediatedAd, AdRequest request, AdLoadContext session) {
        this.ads = taurusXRewardedAds;
        this.mediatedAd = mediatedAd;
        this.request = request;
        this.session = session;
    }

    public final void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.mediatedAd.details));
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        String str = this.request.unitId;
    }

    public final void onAdClosed() {
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.mediatedAd.details));
        AdInfo record = this.mediatedAd.details;
        // Shown at 40,000 ms and closed at 70,000 ms logs a 30,000 ms watch.
        AdEventLogger.logWatch(System.currentTimeMillis() - this.shownAt, record);
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            listener.onAdClose();
        }
        // Asks PlacementScheduler to reload, passing 500 and the closed ad's record.
        core.PlacementScheduler.reload(500L, this.mediatedAd.details);
        String str = this.request.unitId;
    }

    public final void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
        String message = taurusXAdError.getCode() + ":" + taurusXAdError.getMessage();
        // Silent sessions skip only this log; the waterfall or callback handling below still runs.
        if (!this.session.silent) {
            AdEventLogger.logUnsuccessfulUnit(this.request, "trx", 60007, message);
        }
        AdLoadContext loadSession = this.session;
        Waterfall waterfall = loadSession.waterfall;
        // A waterfall takes priority over the callback. Once the waterfall is done, the failure is
        // passed to the callback.
        if (waterfall != null && !waterfall.isExhausted()) {
            this.session.waterfall.loadNext("trx");
        } else if (loadSession.listenerHolder != null) {
            this.session.listenerHolder.delegate.onError(taurusXAdError.getCode(), taurusXAdError.getMessage());
        }
    }

    public final void onAdLoaded() {
        // The load only counts if isReady() is true; otherwise the failure branch below runs.
        if (this.ads.isReady()) {
            CachedAdImpl ad = this.mediatedAd;
            ad.taurusXRewardedAds = this.ads;
            AdInfo record = new AdInfo(this.request.slotId, this.request.unitId);
            AdRequest adRequest = this.request;
            record.platform = adRequest.platform;
            record.biddingType = adRequest.biddingType;
            record.errorCode = adRequest.errorCode;
            // Load time counts from this network's loadStartTime, and total time from the whole
            // request's requestStartTime.
            record.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            record.totalDuration = System.currentTimeMillis() - this.request.requestStartTime;
            record.state = 0;
            record.requestId = this.request.requestId;
            record.unitId = record.unitId = this.request.unitId;
            // Unlike the AdSurge adapter, the TaurusX price is used as is for both fields, with no
            // scaling.
            record.price = this.ads.getPrice();
            record.revenue = this.ads.getPrice();
            this.mediatedAd.details = record;
            AdEventLogger.logLoad(record);
            // Zeroing after logLoad also clears the stored details, since they are the same
            // object, so the disperse log sees 0.
            record.loadDuration = 0;
            record.totalDuration = 0;
            if (!this.session.silent) {
                AdEventLogger.logDisperse(record);
            }
            AdLoadContext loadSession = this.session;
            if (loadSession.listenerHolder != null) {
                loadSession.listenerHolder.delegate.onLoaded(this.mediatedAd);
            }
            record.toString();
            return;
        }
        // This path routes the failure before logging it, with code 60008 and the slot id.
        AdLoadContext failedSession = this.session;
        Waterfall waterfall = failedSession.waterfall;
        if (waterfall != null && !waterfall.isExhausted()) {
            this.session.waterfall.loadNext("trx");
        } else if (failedSession.listenerHolder != null) {
            this.session.listenerHolder.delegate.onError(-1, "fetch taurusx rwd failed");
        }
        if (!this.session.silent) {
            AdEventLogger.logUnsuccessful(this.request.slotId, "trx", 60008, "");
        }
    }

    /**
     * A show failure is ignored: no log, no listener call and no reload.
     */
    public final void onAdShowFailed(TaurusXAdError taurusXAdError) {
    }

    public final void onAdShown() {
        AdEventLogger.logPresent(this.mediatedAd.details);
        this.shownAt = System.currentTimeMillis();
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            listener.onAdShow();
        }
        String str = this.request.unitId;
    }

    /**
     * Reward failures are ignored, so the listener never receives a negative verification from
     * this class.
     */
    public final void onRewardFailed() {
    }

    public final void onRewarded(TaurusXRewardedAds.RewardItem rewardItem) {
        AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(this.mediatedAd.details));
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            // The RewardItem is ignored; the listener always gets a verified reward with fixed
            // amount and name arguments.
            listener.onRewardVerify(true, 0, "");
        }
    }

    public final void onVideoCompleted() {
        AdEventReporter.report("drive-conclude-terminate-phase", AdEventLogger.buildParams(this.mediatedAd.details));
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    public final void onVideoStart() {
    }
}
