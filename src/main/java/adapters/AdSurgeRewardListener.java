/*
 * Adapts an AdSurge rewarded ad's callbacks to the mediation layer's CachedAdImpl wrapper. On load
 * it builds an AdInfo record from the AdRequest, stores it on the wrapper and reports success to
 * the session's callback. On failure it either advances the session's waterfall or reports the
 * error. The later show, click, reward and dismiss callbacks log events from that stored record
 * and forward them to the wrapper's listener, so onAdLoaded must run before them. shownAt is
 * shared between the impression and dismiss callbacks to measure watch time.
 */
package adapters;

import model.Waterfall;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import com.zalvaza.supergravitate.CachedAd;
import model.AdLoadContext;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgeAdError;
import com.adsurge.adn.ads.rewarded.RewardItem;
import com.adsurge.adn.ads.rewarded.RewardedAd;
import com.adsurge.adn.ads.rewarded.RewardedAdListener;

import model.AdRequest;

public final class AdSurgeRewardListener implements RewardedAdListener {
    /**
     * Epoch milliseconds of the last impression; onAdDismissed subtracts it to get how long the ad
     * was on screen.
     */
    public long shownAt;
    public final AdLoadContext session;
    public final RewardedAd ad;
    public final CachedAdImpl mediatedAd;
    public final AdRequest request;

    public AdSurgeRewardListener(CachedAdImpl mediatedAd, RewardedAd rewardedAd, AdRequest request, AdLoadContext session) {
        this.mediatedAd = mediatedAd;
        this.ad = rewardedAd;
        this.request = request;
        this.session = session;
    }

    public final void onAdImpression(AdSurgeAd adSurgeAd) {
        AdEventLogger.logPresent(this.mediatedAd.details);
        this.shownAt = System.currentTimeMillis();
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            listener.onAdShow();
        }
        String str = this.request.unitId;
    }

    public final void onAdClicked(AdSurgeAd adSurgeAd) {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.mediatedAd.details));
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        String str = this.request.unitId;
    }

    public final void onAdDismissed(AdSurgeAd adSurgeAd) {
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.mediatedAd.details));
        AdInfo record = this.mediatedAd.details;
        // Watch time is the gap since onAdImpression stamped shownAt: shown at 10,000 and
        // dismissed at 25,000 gives 15,000 ms.
        AdEventLogger.logWatch(System.currentTimeMillis() - this.shownAt, record);
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            listener.onAdClose();
        }
        // Asks PlacementScheduler to reload, passing 500 and the closed ad's record.
        core.PlacementScheduler.reload(500L, this.mediatedAd.details);
        String str = this.request.unitId;
    }

    public final void onUserEarnedReward(AdSurgeAd adSurgeAd, RewardItem rewardItem) {
        AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(this.mediatedAd.details));
        CachedAd.Listener listener = this.mediatedAd.listener;
        if (listener != null) {
            // The RewardItem is ignored; the listener is always told the reward is verified, with
            // fixed amount and name arguments.
            listener.onRewardVerify(true, 0, "");
        }
    }

    public final void onAdFailed(AdSurgeAdError adSurgeAdError) {
        String message = adSurgeAdError.getErrorCode() + ":" + adSurgeAdError.getErrorMsg();
        if (!this.session.silent) {
            // Silent sessions skip only this log; the waterfall or callback handling below still
            // runs.
            AdEventLogger.logUnsuccessfulUnit(this.request, "sur", 60007, message);
        }
        AdLoadContext loadSession = this.session;
        Waterfall waterfall = loadSession.waterfall;
        // A waterfall takes priority over the callback. Once it is done, the failure is passed to
        // the callback.
        if (waterfall != null && !waterfall.isExhausted()) {
            this.session.waterfall.loadNext("sur");
        } else if (loadSession.listenerHolder != null) {
            this.session.listenerHolder.delegate.onError(adSurgeAdError.getErrorCode(), adSurgeAdError.getErrorMsg());
        }
    }

    public final void onAdLoaded(AdSurgeAd adSurgeAd) {
        // A null ad is treated as a load failure and handled in the branch after this block.
        if (adSurgeAd != null) {
            CachedAdImpl loadedAd = this.mediatedAd;
            // Stores the SDK ad object on the wrapper alongside the record built below.
            loadedAd.adsurgeRewardedAd = this.ad;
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
            // Revenue is scaled by 1000 for both price and revenue, so 0.002 becomes 2.0.
            record.price = adSurgeAd.getRevenue() * 1000.0d;
            record.revenue = adSurgeAd.getRevenue() * 1000.0d;
            this.mediatedAd.details = record;
            AdEventLogger.logLoad(record);
            // The durations are zeroed after logLoad. Because details points to this same object,
            // the disperse log and every later reader see 0.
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
            adSurgeAd.getRevenue();
            return;
        }
        // Unlike onAdFailed, this path routes the failure first and logs it afterward, with code
        // 60008 and the slot id rather than the full request.
        AdLoadContext failedSession = this.session;
        Waterfall waterfall = failedSession.waterfall;
        if (waterfall != null && !waterfall.isExhausted()) {
            this.session.waterfall.loadNext("sur");
        } else if (failedSession.listenerHolder != null) {
            this.session.listenerHolder.delegate.onError(-1, "fetch adsurge rwd failed");
        }
        if (!this.session.silent) {
            AdEventLogger.logUnsuccessful(this.request.slotId, "sur", 60008, "");
        }
    }
}
