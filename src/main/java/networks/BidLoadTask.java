/*
 * Starts an MBridge bid-token load for one request and picks an interstitial or a rewarded-video
 * handler by ad type. run builds the handler on AdManager's active context with the request's
 * placement and unit ids. It attaches a listener that receives the caller's load callback, the
 * request, the handler and the bid response. It then loads from the bid token held in bidSource.
 */
package networks;

import com.zalvaza.supergravitate.CachedAd;

import com.zalvaza.supergravitate.AdManager;
import model.AdRequest;

import Synerex.BidInfo;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

/**
 * Loads an ad from the bid token in bidSource on whatever thread runs this task. The listener must
 * be a CachedAd.LoadCallback, because both branches cast it.
 */
public final class BidLoadTask implements Runnable {
    /**
     * run compares this against 6 to pick the handler type.
     */
    public final int adType;
    public final com.zalvaza.supergravitate.CachedAd.LoadCallback listener;
    public final AdRequest request;
    public final BidInfo bidSource;

    public BidLoadTask(
            int adType,
            AdRequest request,
            BidInfo bidSource,
            CachedAd.LoadCallback listener) {
        this.adType = adType;
        this.request = request;
        this.bidSource = bidSource;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BidResponsed bidResponse;
        // 6 loads an interstitial, anything else a rewarded video
        if (6 == adType) {
            AdRequest request = this.request;
            bidResponse = bidSource.bidResponse;
            CachedAd.LoadCallback bidListener = (CachedAd.LoadCallback) listener;
            MBBidNewInterstitialHandler handler =
                    new MBBidNewInterstitialHandler(
                            AdManager.getInstance().getActiveContext(), request.placementId, request.unitId);
            // The listener is attached before loadFromBid, so the handler already has a receiver
            // when load results arrive.
            handler.setInterstitialVideoListener(
                    new ads.MtgBiddingRewardListener(bidListener, request, handler, bidResponse));
            handler.loadFromBid(bidResponse.getBidToken());
        } else {
            AdRequest request = this.request;
            bidResponse = bidSource.bidResponse;
            com.zalvaza.supergravitate.CachedAd.LoadCallback bidListener = listener;
            MBBidRewardVideoHandler handler =
                    new MBBidRewardVideoHandler(
                            AdManager.getInstance().getActiveContext(), request.placementId, request.unitId);
            // BidRewardVideoListener keeps this handler and reads its request id once the video
            // loads.
            handler.setRewardVideoListener(new BidRewardVideoListener((CachedAd.LoadCallback) bidListener, request, handler, bidResponse));
            handler.setRewardPlus(true);
            handler.loadFromBid(bidResponse.getBidToken());
        }
    }
}
