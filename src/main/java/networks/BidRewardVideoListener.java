/*
 * Turns MBridge reward-video callbacks for a bid-token load into the app's CachedAd flow.
 * onVideoLoadSuccess builds an AdInfo from the request, the bid price and the handler's request
 * id, then wraps it with the handler in a CachedAdImpl. It logs the wrapper and passes it to the
 * load callback; onVideoLoadFail reports the error instead. The later show, click, complete and
 * close events all read that wrapper. adShowTime, set in onAdShow, marks the start of the watch
 * time logged at close.
 */
package networks;

import com.zalvaza.supergravitate.CachedAd;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Receives reward-video events for an ad loaded from a bid token. The wrapper stays null until
 * onVideoLoadSuccess builds it, and show, close and click events are then forwarded to
 * wrapper.listener.
 */
public final class BidRewardVideoListener implements RewardVideoListener {
    public final String extra;
    public final AdRequest request;
    public final MBBidRewardVideoHandler handler;
    /**
     * The constructor sets this to true; while it is true, the unsuccessful-load and disperse logs
     * are skipped.
     */
    public final boolean silent;
    public final BidResponsed bidResponse;
    public final com.zalvaza.supergravitate.CachedAd.LoadCallback callback;
    public CachedAdImpl wrapper;
    /**
     * Millisecond timestamp taken in onAdShow; onAdClose subtracts it from the close time to get
     * the watch duration.
     */
    public long adShowTime;
    public BidRewardVideoListener(
            CachedAd.LoadCallback listener,
            AdRequest request,
            MBBidRewardVideoHandler handler,
            BidResponsed bidResponse) {
        this.callback = listener;
        this.silent = true;
        this.request = request;
        this.handler = handler;
        this.extra = "";
        this.bidResponse = bidResponse;
    }

    @Override
    public final void onAdShow(MBridgeIds ids) {
        adShowTime = System.currentTimeMillis();

        if (wrapper != null && wrapper.listener != null) {
            wrapper.listener.onAdShow();
        }
        // cacheTime is stored on details before logPresent, so the present event includes the
        // wrapper's cache time.
        if (wrapper.details != null) {
            wrapper.details.cacheTime = wrapper.getCacheTime();
        }
        AdEventLogger.logPresent(wrapper.details);
    }

    @Override
    public final void onAdClose(MBridgeIds ids, RewardInfo info) {
        try {
            if (wrapper.listener != null) {
                // Reward verification goes out before onAdClose, passing 3000 and the SDK's reward
                // name. The reward report fires only for a complete view.
                wrapper.listener.onRewardVerify(info.isCompleteView(), 3000, info.getRewardName());
                wrapper.listener.onAdClose();
                if (info.isCompleteView()) {
                    AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(wrapper.details));
                }
                AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(wrapper.details));
            }

            AdEventLogger.logWatch(
                    System.currentTimeMillis() - adShowTime,
                    wrapper.details
            );
            // All of these steps sit inside one try, so an exception at any step skips every step
            // after it, including the watch log and the reload.
            core.PlacementScheduler.reload(0, wrapper.details);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onEndcardShow(MBridgeIds ids) {
    }

    @Override
    public final void onLoadSuccess(MBridgeIds ids) {
    }

    @Override
    public final void onShowFail(MBridgeIds ids, String p1) {
        if (wrapper != null && wrapper.listener != null) {
            wrapper.listener.onShowError(0, p1);
        }
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds ids) {
        if (wrapper.listener != null) {
            wrapper.listener.onAdVideoBarClick();
        }
        AdEventReporter.report("drive-involve-procedure-course",
                AdEventLogger.buildParams(wrapper.details));
    }

    @Override
    public final void onVideoComplete(MBridgeIds ids) {
        if (wrapper.listener != null) {
            wrapper.listener.onVideoComplete();
        }

        AdEventReporter.report("drive-conclude-terminate-phase",
                AdEventLogger.buildParams(wrapper.details));
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds ids, String p1) {
        ids.getPlacementId();
        if (!silent) {
            AdEventLogger.logUnsuccessfulUnit(request, "mtg", 60007, p1);
        }
        if (callback != null) {
            // Every MBridge load failure in this class is passed on with code -1 and the SDK's
            // message as text.
            callback.onError(-1, p1);
        }
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds ids) {
        // A null ids counts as a failed fetch: the callback gets -1 and a fixed message, and no
        // wrapper is built.
        if (ids == null) {
            if (callback != null) {
                callback.onError(-1, "fetch MTG BID reward ad failed");
            }
            if (!silent) {
                AdEventLogger.logUnsuccessful(request.slotId, "mtg", 60008, "");
            }
            return;
        }

        AdInfo adInfo = new AdInfo(request.slotId, request.placementId);
        adInfo.platform = "mtg";
        adInfo.adFormat = 3;
        adInfo.platform = "mtg";
        adInfo.extra = extra;

        try {
            adInfo.price = Double.parseDouble(bidResponse.getPrice());
            // Rounds the bid price to two decimals. String.format uses the default locale, which
            // may write a comma, so commas become dots before parsing. For example, "1.237"
            // formats to "1.24" and parses to 1.24. If getPrice is not numeric, the catch leaves
            // price at its earlier value.
            String formattedPrice = String.format("%.2f", Float.parseFloat(bidResponse.getPrice())).replace(",", ".");
            adInfo.price = Double.parseDouble(formattedPrice);
        } catch (Exception e) {
        }

        adInfo.label = request.label;
        adInfo.bidType = request.bidType;
        adInfo.requestId = handler.getRequestId();
        adInfo.errorCode = request.errorCode;
        adInfo.layer = request.layer;
        adInfo.loadDuration = System.currentTimeMillis() - request.requestStartTime;
        adInfo.requestDuration = System.currentTimeMillis() - request.requestStartTime;
        adInfo.state = 0;
        adInfo.unitId = request.unitId;
        adInfo.placementId = request.placementId;

        // The wrapper is stored before the callback fires, so show and close events that come
        // after onLoaded can find it.
        wrapper = new CachedAdImpl(handler, bidResponse, adInfo);

        AdEventLogger.logLoad(adInfo);

        // logLoad has already recorded the durations, so zeroing them here means the disperse log
        // gets 0 for both.
        adInfo.loadDuration = 0L;
        adInfo.requestDuration = 0L;

        if (!silent) {
            AdEventLogger.logDisperse(adInfo);
        }

        if (callback != null) {
            callback.onLoaded(wrapper);
        }
    }
}
