/*
 * Receives Mintegral reward video callbacks for one load request and passes them on to the slot's
 * waterfall, the caller's listener and event reporting. A successful load builds an AdInfo from
 * the cloned request plus timings, wraps it with the handler in a CachedAdImpl kept in loadedAd,
 * and hands that to the slot's listener. A failed load, or a success with a null id, either
 * advances the waterfall or reports an error. The show, click, complete and close callbacks all
 * read loadedAd, so they rely on a prior successful load, and onAdShow records the showTime that
 * onAdClose uses to measure watch time.
 */
package mediation;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

public final class MintegralRewardListener implements RewardVideoListener {
    public long showTime;
    public final AdLoadContext slot;
    public final MBRewardVideoHandler handler;
    public final AdRequest request;
    public CachedAdImpl loadedAd;

    public MintegralRewardListener(AdRequest adRequest, AdLoadContext adLoadTask, MBRewardVideoHandler mBRewardVideoHandler) {
        super();
        this.slot = adLoadTask;
        this.handler = mBRewardVideoHandler;
        this.request = adRequest.clone();
    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        try {
            if (this.loadedAd.listener != null) {
                // Reward verification receives the completion flag, the constant 3000 and the
                // SDK's reward name, and is sent before the close callback.
                this.loadedAd.listener.onRewardVerify(rewardInfo.isCompleteView(), 3000, rewardInfo.getRewardName());
                this.loadedAd.listener.onAdClose();
                // The reward event is reported only for a complete view, while the close event is
                // reported on every close that has a listener.
                if (rewardInfo.isCompleteView()) {
                    AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(this.loadedAd.details));
                }
                AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.loadedAd.details));
            }
            // Watch time is the gap since onAdShow set showTime, e.g. shown at 10,000 ms and
            // closed at 25,000 ms gives 15,000.
            AdEventLogger.logWatch(System.currentTimeMillis() - this.showTime, this.loadedAd.details);
            // PlacementScheduler.reload is then called with 0 and the ad's details; any exception
            // in this close path is swallowed by the catch and never reaches the SDK.
            core.PlacementScheduler.reload(0L, this.loadedAd.details);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        this.showTime = System.currentTimeMillis();
        if (this.loadedAd != null && this.loadedAd.listener != null) {
            this.loadedAd.listener.onAdShow();
        }
        if (this.loadedAd.details != null) {
            // The cache time is copied into the details just before the present event is logged,
            // so that event carries it.
            this.loadedAd.details.cacheTime = this.loadedAd.getCacheTime();
        }
        AdEventLogger.logPresent(this.loadedAd.details);
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String message) {
        if (this.loadedAd != null && this.loadedAd.listener != null) {
            // Show failures are forwarded with code 0 and the SDK's message, and no event is
            // reported for them.
            this.loadedAd.listener.onShowError(0, message);
        }
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        if (this.loadedAd.listener != null) {
            this.loadedAd.listener.onAdVideoBarClick();
        }
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.loadedAd.details));
        AdInfo adInfo = this.loadedAd.details;
    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        if (this.loadedAd.listener != null) {
            this.loadedAd.listener.onVideoComplete();
        }
        AdEventReporter.report("drive-conclude-terminate-phase", AdEventLogger.buildParams(this.loadedAd.details));
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String message) {
        mBridgeIds.getPlacementId();
        // Unit failures are logged only outside bidding, with code 60007 and the SDK's message.
        if (!this.slot.bidding) {
            AdEventLogger.logUnsuccessfulUnit(this.request, "mtg", 60007, message);
        }
        // While a waterfall is unfinished it loads the next network; otherwise the callback gets
        // error 60008.
        if (this.slot.waterfall != null && !this.slot.waterfall.isExhausted()) {
            this.slot.waterfall.loadNext("mtg");
        } else if (this.slot.listenerHolder != null) {
            this.slot.listenerHolder.delegate.onError(60008, message);
        }
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // A null id is treated as a failed load: the waterfall advances or the listener gets error
        // -1, and outside bidding the slot is also logged with 60008.
        if (mBridgeIds == null) {
            if (this.slot.waterfall != null && !this.slot.waterfall.isExhausted()) {
                this.slot.waterfall.loadNext("mtg");
            } else if (this.slot.listenerHolder != null) {
                this.slot.listenerHolder.delegate.onError(-1, "fetch MTG ");
            }
            if (!this.slot.bidding) {
                AdEventLogger.logUnsuccessful(this.request.slotId, "mtg", 60008, "");
            }
        } else {
            // requestId comes from the handler rather than the request, and adFormat is fixed at
            // 3.
            AdInfo adInfo = new AdInfo(this.request.slotId, this.request.unitId);
            adInfo.platform = "mtg";
            adInfo.adFormat = 3;
            adInfo.platform = "mtg";
            adInfo.ecpm = this.request.ecpm;
            adInfo.biddingType = this.request.biddingType;
            adInfo.requestId = this.handler.getRequestId();
            adInfo.errorCode = this.request.errorCode;
            adInfo.layer = this.request.layer;
            // Both durations count from the request's own start times, e.g. loadStartTime 5,000,
            // requestStartTime 4,200 and now 6,000 give loadDuration 1,000 and totalDuration
            // 1,800.
            adInfo.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            adInfo.totalDuration = System.currentTimeMillis() - this.request.requestStartTime;
            adInfo.status = 0;
            adInfo.placementId = this.request.placementId;
            adInfo.unitId = this.request.unitId;
            this.loadedAd = new CachedAdImpl(this.handler, adInfo);
            AdEventLogger.logLoad(adInfo);
            // The durations are zeroed after the load event, so the disperse event and every later
            // event built from this same AdInfo through loadedAd report 0.
            adInfo.loadDuration = 0L;
            adInfo.totalDuration = 0L;
            if (!this.slot.bidding) {
                AdEventLogger.logDisperse(adInfo);
            }
            if (this.slot.listenerHolder != null) {
                // The listener receives the same CachedAdImpl that is kept in loadedAd, which the
                // later show and close callbacks read.
                this.slot.listenerHolder.delegate.onLoaded(this.loadedAd);
            }
        }
    }
}
