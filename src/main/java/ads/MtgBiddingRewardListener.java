package ads;

import com.zalvaza.supergravitate.CachedAd;

import Synerex.AdInfo;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import model.AdRequest;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.zalvaza.supergravitate.CachedAd.Listener;

/**
 * Relays MBridge bidding interstitial events to the load and interaction listeners. adHolder is
 * set only in onResourceLoadSuccess when ids are non-null, and the other callbacks read it.
 */
public final class MtgBiddingRewardListener implements NewInterstitialListener {
    public final BidResponsed bidResponse;
    public final String extra;
    public final boolean bidding;
    public CachedAdImpl adHolder;
    public final CachedAd.LoadCallback callback;
    public final MBBidNewInterstitialHandler handler;
    public final AdRequest request;
    public long showTime;

    public MtgBiddingRewardListener(CachedAd.LoadCallback loadCallback, AdRequest adRequest, MBBidNewInterstitialHandler mBBidNewInterstitialHandler, BidResponsed bidResponsed) {
        this.callback = loadCallback;
        // Always true for this constructor, so the non-bidding failure and fill reports below are
        // skipped.
        this.bidding = true;
        this.request = adRequest;
        this.handler = mBBidNewInterstitialHandler;
        this.extra = "";
        this.bidResponse = bidResponsed;
    }

    public final void onAdClicked(MBridgeIds mBridgeIds) {
        CachedAd.Listener listener = this.adHolder.listener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.adHolder.details));
        AdInfo adInfo = this.adHolder.details;
    }

    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        try {
            CachedAd.Listener listener = this.adHolder.listener;
            if (listener != null) {
                listener.onAdClose();
            }
            AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.adHolder.details));
            AdInfo adInfo = this.adHolder.details;
            // Duration runs from the showTime set in onAdShow. Any exception in this block is
            // swallowed, so close handling does not throw back into the MBridge SDK.
            AdEventLogger.logWatch(System.currentTimeMillis() - this.showTime, adInfo);
            // Passes 0 as the first argument here, while the MAX interstitial listener passes 500.
            core.PlacementScheduler.reload(0, this.adHolder.details);
        } catch (Exception e) {
        }
    }

    /**
     * The reward event is logged only when an interaction listener is attached and the view was
     * complete.
     */
    public final void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        CachedAd.Listener listener = this.adHolder.listener;
        if (listener != null) {
            listener.onRewardVerify(rewardInfo.isCompleteView(), 0, "");
            if (rewardInfo.isCompleteView()) {
                AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(this.adHolder.details));
            }
        }
    }

    public final void onAdShow(MBridgeIds mBridgeIds) {
        // Set before notifying so that onAdClose can measure the show duration from it.
        this.showTime = System.currentTimeMillis();
        CachedAdImpl loadedAd = this.adHolder;
        if (loadedAd != null) {
            CachedAd.Listener listener = loadedAd.listener;
            if (listener != null) {
                listener.onAdShow();
            }
        }
        CachedAdImpl loadedAd2 = this.adHolder;
        AdInfo adInfo = loadedAd2.details;
        if (adInfo != null) {
            // Copies the holder's cache time onto adInfo so the impression report below carries
            // it.
            adInfo.cacheTime = loadedAd2.getCacheTime();
        }
        AdEventLogger.logPresent(this.adHolder.details);
    }

    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    public final void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

    public final void onResourceLoadFail(MBridgeIds mBridgeIds, String str) {
        mBridgeIds.getPlacementId();
        if (!this.bidding) {
            AdEventLogger.logUnsuccessfulUnit(this.request, "mtg", 60007, str);
        }
        CachedAd.LoadCallback loadListener = this.callback;
        if (loadListener != null) {
            loadListener.onError(-1, str);
        }
    }

    public final void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // Null ids count as a failed load: the callback gets -1, and only non-bidding loads report
        // 60008.
        if (mBridgeIds == null) {
            CachedAd.LoadCallback loadListener = this.callback;
            if (loadListener != null) {
                loadListener.onError(-1, "fetch MTG bidding reward ad failed");
            }
            if (!this.bidding) {
                AdEventLogger.logUnsuccessful(this.request.slotId, "mtg", 60008, "");
                return;
            }
            return;
        }
        AdInfo adInfo = new AdInfo(this.request.slotId, this.request.unitId);
        adInfo.platform = "mtg";
        adInfo.adFormat = 3;
        adInfo.dspName = "mtg";
        adInfo.placementId = this.request.placementId;
        adInfo.bidType = this.request.bidType;
        adInfo.extra = this.extra;
        try {
            // price keeps the raw bid. ecpm is rounded to two decimals, so "1.236" becomes 1.24.
            // String.format uses the default locale and may write "1,24", which is why the comma
            // is replaced. If parsing fails, both fields keep their defaults and the load still
            // succeeds.
            adInfo.price = Double.parseDouble(this.bidResponse.getPrice());
            adInfo.ecpm = Double.parseDouble(String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.bidResponse.getPrice()))}).replace(",", "."));
        } catch (Exception e) {
        }
        adInfo.scene = this.request.scene;
        adInfo.adId = this.handler.getRequestId();
        AdRequest adRequest = this.request;
        adInfo.errorCode = adRequest.errorCode;
        adInfo.layer = adRequest.layer;
        adInfo.loadDuration = System.currentTimeMillis() - this.request.requestStartTime;
        adInfo.requestDuration = System.currentTimeMillis() - this.request.requestStartTime;
        adInfo.sourceType = 0;
        adInfo.placementId = this.request.placementId;
        adInfo.unitId = this.request.unitId;
        // The holder must exist before the callback fires, because show, click and close events
        // dereference it.
        this.adHolder = new CachedAdImpl(this.handler, this.bidResponse, adInfo);
        AdEventLogger.logLoad(adInfo);
        // Durations go out once with the loaded report, then are zeroed so later reports on this
        // same AdInfo carry 0.
        adInfo.loadDuration = 0;
        adInfo.requestDuration = 0;
        if (!this.bidding) {
            AdEventLogger.logDisperse(adInfo);
        }
        CachedAd.LoadCallback loadListener2 = this.callback;
        if (loadListener2 != null) {
            loadListener2.onLoaded(this.adHolder);
        }
    }

    public final void onShowFail(MBridgeIds mBridgeIds, String str) {
        CachedAdImpl loadedAd = this.adHolder;
        if (loadedAd != null) {
            CachedAd.Listener listener = loadedAd.listener;
            if (listener != null) {
                listener.onShowError(0, str);
            }
        }
    }

    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        CachedAd.Listener listener = this.adHolder.listener;
        if (listener != null) {
            listener.onVideoComplete();
        }
        AdEventReporter.report("drive-conclude-terminate-phase", AdEventLogger.buildParams(this.adHolder.details));
    }
}
