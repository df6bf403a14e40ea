/*
 * Handles MTG bidding: it starts the MBridge SDK from a combined id, weighs pending MTG bids
 * against the best cached ad of a slot, and sends win or loss notices. Bids wait in pendingBids
 * per slot id. processBids compares each bid with the top-priced ad from PlacementScheduler's
 * loaded and backup lists, then either starts its load through startBid or sends a loss notice.
 * startBid does nothing until initialized is true and posts the load to the main thread.
 * Exceptions in processBids and when posting in startBid are swallowed; the report methods log
 * theirs.
 */
package mediation;

import tracking.AdEventLogger;

import core.AdLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BidHelper {
    /**
     * Gates both initSdk and startBid; this class only reads it.
     */
    public static boolean initialized = false;
    /**
     * Main-looper handler on which SDK init and bid loads run.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Per slot id, the MTG bids that came back and wait to be loaded or told they lost.
     */
    public static final java.util.concurrent.ConcurrentHashMap<Long, List<Synerex.BidInfo>> pendingBids = new java.util.concurrent.ConcurrentHashMap<>();

    public static void initSdk(Context context, String publisherId) {
        // A blank id or an already-initialized SDK skips everything, including the begin log.
        if (!TextUtils.isEmpty(publisherId) && !initialized) {
            // expected format: "appId&appKey"
            String[] split = publisherId.split("&");
            // Only exactly two parts proceed, e.g. "a&b" gives appId a and appKey b, while "a&b&c"
            // is ignored.
            if (split != null && split.length == 2) {
                String appId = split[0];
                String appKey = split[1];
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                    // Init is posted, so it runs on the main thread after this method returns.
                    mainHandler.post(() -> {
                        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
                        mBridgeSDK.init(mBridgeSDK.getMBConfigurationMap(appId, appKey), context, new Bravalin.SdkInitListener());
                    });
                }
                // Runs whenever the split gave two parts, even if one was empty and no init was
                // posted; the flag was false on entry, so this normally reports 0.
                tracking.AdEventLogger.logAdBegin(initialized ? 1 : 0, "mtg");
            }
        }
    }

    // Loads the pending MTG bids that beat the best competing bid; the others get a loss notice.
    public static void processBids(long placementId) {
        try {
            if (pendingBids.containsKey(placementId) && pendingBids.get(placementId).size() > 0) {
                // At most two competitors: the head of the slot's loaded list and the head of its
                // backup list.
                List<ads.CachedAdImpl> sBean = new CopyOnWriteArrayList<>();
                if (core.PlacementScheduler.loadedAds.containsKey(placementId) && core.PlacementScheduler.loadedAds.get(placementId).size() > 0) {
                    sBean.add(core.PlacementScheduler.loadedAds.get(Long.valueOf(placementId)).get(0));
                }
                if (core.PlacementScheduler.backupAds.containsKey(placementId) && core.PlacementScheduler.backupAds.get(placementId).size() > 0) {
                    sBean.add(core.PlacementScheduler.backupAds.get(Long.valueOf(placementId)).get(0));
                }
                // After sorting with PriceComparator, index 0 is taken as the best competitor.
                Collections.sort(sBean, new Dorvatra.PriceComparator());
                int i = 0;
                while (i < pendingBids.get(placementId).size()) {
                    Synerex.BidInfo sortedRequests = pendingBids.get(placementId).get(i);
                    // Strictly greater wins, so a tie loses. If neither list had a bid, nothing
                    // competes and the bid loads. An unparsable price ends processing in the catch
                    // below.
                    if (sBean.isEmpty() || Double.parseDouble(sortedRequests.bidResponse.getPrice()) > sBean.get(0).details.ecpm) {
                        // E.g. a bid price "1.5" against a best ecpm of 1.2 loads; against 1.5 it
                        // loses.
                        startBid(placementId, sortedRequests, new Dorvatra.AdRequestCallback(placementId));
                    } else {
                        sortedRequests.bidResponse.sendLossNotice(com.zalvaza.supergravitate.AdManager.getInstance().getActiveContext(), BidLossCode.bidPriceNotHighest());
                        // The loss is logged with the best competitor's details as the winning
                        // record.
                        tracking.AdEventLogger.logBidResult("mtg", placementId, sBean.get(0).details, sortedRequests, "external-offer-lose-flop");
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
    }

    public static void startBid(long placementId, Synerex.BidInfo requestsBean, com.zalvaza.supergravitate.CachedAd.LoadCallback mtgAdapter) {
        // A fresh request with attempt 0 and no token; its bid fields are filled in only when
        // initialized.
        model.AdRequest adRequestBean = new model.AdRequest();
        adRequestBean.slotId = placementId;
        adRequestBean.attempt = 0;
        adRequestBean.bidToken = null;
        if (initialized) {
            // Bid type "2", with the token and unit copied from the bid.
            adRequestBean.bidType = "2";
            adRequestBean.bidToken = requestsBean.bidResponse.getBidToken();
            adRequestBean.unitId = requestsBean.unitId;
            // Both start stamps are the same instant, so request and load durations are measured
            // from one point.
            adRequestBean.requestStartTime = System.currentTimeMillis();
            adRequestBean.loadStartTime = System.currentTimeMillis();
            tracking.AdEventLogger.logExactDiscover(adRequestBean, "mtg");
            // The format code is looked up from the slot id and handed to BidLoadTask with the
            // request, bid and callback.
            int adtime = AdLoader.adFormatCode(adRequestBean.slotId);
            try {
                // The load runs later on the main thread; an exception while posting is ignored.
                mainHandler.post(new networks.BidLoadTask(adtime, adRequestBean, requestsBean, mtgAdapter));
            } catch (Exception e) {
            }
        }
    }

    public static void reportWin(long placementId, ads.CachedAdImpl winBidResponse, ads.CachedAdImpl lossBidResponse) {
        try {
            // Nothing is sent or logged without details; the win notice needs a bid response, but
            // the result log does not.
            if (winBidResponse != null && winBidResponse.details != null) {
                if (winBidResponse.getBidResponse() != null) {
                    winBidResponse.getBidResponse().sendWinNotice(com.zalvaza.supergravitate.AdManager.getInstance().getActiveContext());
                }
                tracking.AdEventLogger.logBidResult("mtg", placementId, winBidResponse.details, lossBidResponse, "external-offer-win-attain");
            }
        } catch (Exception e) {
            // Any exception is logged with its message instead of propagating to the caller.
            tracking.AdEventLogger.logMistake("mtg", placementId, "external-offer-win-attain", e.getLocalizedMessage());
        }
    }

    public static void reportLoss(long placementId, ads.CachedAdImpl lossBidResponse, ads.CachedAdImpl newWinBidResponse) {
        try {
            // The loss notice goes to the MTG ad that lost; the report carries its record and the
            // winner.
            if (lossBidResponse != null && lossBidResponse.details != null) {
                if (lossBidResponse.getBidResponse() != null) {
                    lossBidResponse.getBidResponse().sendLossNotice(com.zalvaza.supergravitate.AdManager.getInstance().getActiveContext(), BidLossCode.bidPriceNotHighest());
                }
                tracking.AdEventLogger.logBidResult("mtg", placementId, lossBidResponse.details, newWinBidResponse, "external-offer-lose-flop");
            }
        } catch (Exception e) {
            tracking.AdEventLogger.logMistake("mtg", placementId, "external-offer-lose-flop", e.getLocalizedMessage());
        }
    }
}
