package networks;

import core.AdRefresher;
import model.AdInfo;
import model.AdLoadRequest;
import model.AdWrapper;
import report.AdReporter;
import report.EventLogger;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Receives reward-video events for an ad loaded from a bid token. The wrapper stays null until
 * onVideoLoadSuccess builds it, and show, close and click events are then forwarded to
 * wrapper.showListener.
 */
public final class BidRewardVideoListener implements RewardVideoListener {
    public final String extra;
    public final AdLoadRequest request;
    public final MBBidRewardVideoHandler handler;
    public final boolean reportEvents;
    public final BidResponsed bidResponse;
    public final com.zalvaza.supergravitate.callback.AdLoadListener callback;
    public AdWrapper wrapper;
    public long adShowTime;
    public BidRewardVideoListener(
            BidAdLoadListener listener,
            AdLoadRequest request,
            MBBidRewardVideoHandler handler,
            BidResponsed bidResponse) {
        this.callback = listener;
        this.reportEvents = true;
        this.request = request;
        this.handler = handler;
        this.extra = "";
        this.bidResponse = bidResponse;
    }

    @Override
    public final void onAdShow(MBridgeIds ids) {
        // The show time is stored so that onAdClose can report how long the ad was on screen.
        adShowTime = System.currentTimeMillis();

        if (wrapper != null && wrapper.showListener != null) {
            wrapper.showListener.onAdShow();
        }
        if (wrapper.adInfo != null) {
            wrapper.adInfo.cacheTime = wrapper.getCacheTime();
        }
        AdReporter.reportShow(wrapper.adInfo);
    }

    @Override
    public final void onAdClose(MBridgeIds ids, RewardInfo info) {
        // Any exception from the show listener or from reporting is swallowed, so it never
        // propagates back into the SDK callback.
        try {
            if (wrapper.showListener != null) {
                // The reward check runs before onAdClose. The verified flag comes from
                // isCompleteView, and the amount is always 3000.
                wrapper.showListener.onRewardVerify(info.isCompleteView(), 3000, info.getRewardName());
                wrapper.showListener.onAdClose();
                if (info.isCompleteView()) {
                    EventLogger.log("drive-prize-portion-allocate", AdReporter.eventParams(wrapper.adInfo));
                }
                EventLogger.log("drive-closing-section-piece", AdReporter.eventParams(wrapper.adInfo));
            }

            // The visible duration is close time minus show time. For example, a show at 10_000
            // and a close at 40_000 reports 30_000 ms.
            AdReporter.reportClose(
                    System.currentTimeMillis() - adShowTime,
                    wrapper.adInfo
            );
            // A refresh is scheduled with a delay of 0 after every close that reaches this line.
            AdRefresher.schedule(0, wrapper.adInfo);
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
        if (wrapper != null && wrapper.showListener != null) {
            wrapper.showListener.onShowError(0, p1);
        }
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds ids) {
        if (wrapper.showListener != null) {
            wrapper.showListener.onAdVideoBarClick();
        }
        EventLogger.log("drive-involve-procedure-course",
                AdReporter.eventParams(wrapper.adInfo));
    }

    @Override
    public final void onVideoComplete(MBridgeIds ids) {
        if (wrapper.showListener != null) {
            wrapper.showListener.onVideoComplete();
        }

        EventLogger.log("drive-conclude-terminate-phase",
                AdReporter.eventParams(wrapper.adInfo));
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds ids, String p1) {
        ids.getPlacementId();
        if (!reportEvents) {
            AdReporter.reportLoadFail(request, "mtg", 60007, p1);
        }
        if (callback != null) {
            callback.onError(-1, p1);
        }
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds ids) {
        // Null ids count as a load failure. The callback gets -1, and the method returns before
        // any AdInfo or wrapper exists.
        if (ids == null) {
            if (callback != null) {
                callback.onError(-1, "fetch MTG BID reward ad failed");
            }
            if (!reportEvents) {
                AdReporter.reportFailure(request.id, "mtg", 60008, "");
            }
            return;
        }

        AdInfo adInfo = new AdInfo(request.id, request.placementId);
        adInfo.network = "mtg";
        adInfo.adFormat = 3;
        adInfo.platform = "mtg";
        adInfo.extra = extra;

        try {
            // The bid price is parsed twice. price keeps the raw value, and roundedPrice is
            // rounded to two decimals through a float. If either parse throws, both fields keep
            // their defaults and loading continues.
            adInfo.price = Double.parseDouble(bidResponse.getPrice());
            // String.format uses the default locale, which may write a comma as the decimal
            // separator. The replace lets parseDouble read the result, so "1.2345" becomes "1.23"
            // and then 1.23.
            String formattedPrice = String.format("%.2f", Float.parseFloat(bidResponse.getPrice())).replace(",", ".");
            adInfo.roundedPrice = Double.parseDouble(formattedPrice);
        } catch (Exception e) {
        }

        adInfo.label = request.label;
        adInfo.requestId = handler.getRequestId();
        adInfo.errorCode = request.errorCode;
        adInfo.layer = request.layer;
        adInfo.loadDuration = System.currentTimeMillis() - request.startTime;
        adInfo.requestDuration = System.currentTimeMillis() - request.requestTime;
        adInfo.state = 0;
        adInfo.unitId = request.unitId;
        adInfo.placementId = request.placementId;

        // The wrapper is assigned before the callback fires, so later show events find it already
        // set.
        wrapper = new AdWrapper(handler, bidResponse, adInfo);

        AdReporter.reportLoadDuration(adInfo);

        // Both durations are reported once and then zeroed, so any later report of this adInfo
        // carries 0 for them.
        adInfo.loadDuration = 0L;
        adInfo.requestDuration = 0L;

        if (!reportEvents) {
            AdReporter.reportLoaded(adInfo);
        }

        if (callback != null) {
            callback.onAdLoaded(wrapper);
        }
    }
}
