/*
 * Static helpers for Pangle bidding: they report win or loss prices to the SDK's interstitial or
 * rewarded ad objects and log the result, and they check whether a loaded Pangle ad is already
 * held by PlacementScheduler. The price sent is the other side's ecpm when that ad is known, and
 * BidAuction.getFloor(l) otherwise. Each helper catches its own exceptions, either logging a
 * mistake event or returning false, so callers never see a throw.
 */
package mediation;

import ads.CachedAdImpl;
import tracking.AdEventLogger;

import bidding.BidAuction;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PangleBidHelper {
    public static boolean ready = false;

    // tells the losing Pangle ad the price it lost to, then reports the result
    public static void reportLoss(long l, CachedAdImpl winner, CachedAdImpl loser) {
        // Nothing is reported when both ads are null.
        if (winner == null && loser == null) {
            return;
        }
        try {
            // With winner details known, the loser's SDK object receives the winner's ecpm, reason
            // "102" and the winner's platform; an interstitial object is used ahead of a rewarded
            // one, and only this branch logs a bid result.
            if (winner != null && winner.details != null) {
                double d = winner.details.ecpm;
                String network = winner.details.platform;
                if (loser.getPagInterstitialAd() != null) {
                    loser.getPagInterstitialAd().loss(d, "102", network);
                } else if (loser.getPagRewardedAd() != null) {
                    loser.getPagRewardedAd().loss(d, "102", network);
                }
                AdEventLogger.logBidResult("pgl", l, loser.details, winner, "external-offer-lose-flop");
                return;
            }
            // Without winner details, the floor for l is sent with the network "other", and no bid
            // result is logged.
            double d = BidAuction.getFloor(l);
            if (loser.getPagInterstitialAd() != null) {
                loser.getPagInterstitialAd().loss(d, "102", "other");
                return;
            }
            if (loser.getPagRewardedAd() != null) {
                loser.getPagRewardedAd().loss(d, "102", "other");
                return;
            }
            return;
        }
        catch (Exception exception) {
            // Any exception from the lookups or SDK calls is logged as a mistake on the loss event
            // instead of being thrown.
            AdEventLogger.logMistake("pgl", l, "external-offer-lose-flop", exception.getLocalizedMessage());
            return;
        }
    }

    // true when the ad's request id is among the stored bid results for this slot
    public static boolean isAdRecorded(long l, Object object) {
        try {
            String requestId = "";
            // The request id is read from the SDK's media extra info; any other object type leaves
            // it empty, and the method returns false.
            if (object instanceof PAGInterstitialAd) {
                requestId = (String) ((PAGInterstitialAd) object).getMediaExtraInfo().get("request_id");
            } else if (object instanceof PAGRewardedAd) {
                requestId = (String) ((PAGRewardedAd) object).getMediaExtraInfo().get("request_id");
            }
            if (!TextUtils.isEmpty(requestId)) {
                ConcurrentHashMap map = core.PlacementScheduler.loadedAds;
                // loadedAds is searched first under key l, and the method returns true on the
                // first entry whose details.requestId matches.
                if (map != null && map.size() > 0 && map.containsKey(l) && map.get(l) != null && ((List) map.get(l)).size() > 0) {
                    for (int i = 0; i < ((List) core.PlacementScheduler.loadedAds.get(l)).size(); i++) {
                        if (requestId.equals(((CachedAdImpl) ((List) core.PlacementScheduler.loadedAds.get(l)).get(i)).details.requestId)) {
                            return true;
                        }
                    }
                }
                // If there is no match there, backupAds is searched the same way; a miss in both,
                // or a missing or empty list, gives false.
                ConcurrentHashMap map1 = core.PlacementScheduler.backupAds;
                if (map1 != null && map1.size() > 0 && map1.containsKey(l) && map1.get(l) != null && ((List) map1.get(l)).size() > 0) {
                    int i = 0;
                    while (i < ((List) core.PlacementScheduler.backupAds.get(l)).size()) {
                        if (requestId.equals(((CachedAdImpl) ((List) core.PlacementScheduler.backupAds.get(l)).get(i)).details.requestId)) {
                            return true;
                        }
                        i++;
                    }
                    return false;
                }
                return false;
            }
        }
        catch (Exception exception) {
            // A failed cast or a null value inside a stored entry is treated as not recorded.
            return false;
        }
        return false;
    }

    /**
     * Tells the winning Pangle ad the price it beat and logs the win; nothing happens without
     * winner details.
     */
    public static void reportWin(long l, CachedAdImpl winner, CachedAdImpl runnerUp) {
        try {
            if (winner != null && winner.details != null) {
                // The price starts at the floor for l and is replaced by the runner-up's ecpm when
                // there is one, e.g. a floor of 0.5 and a runner-up ecpm of 1.2 sends 1.2.
                double d = BidAuction.getFloor(l);
                if (runnerUp != null) {
                    d = runnerUp.details.ecpm;
                }
                if (winner.getPagInterstitialAd() != null) {
                    winner.getPagInterstitialAd().win(d);
                } else if (winner.getPagRewardedAd() != null) {
                    winner.getPagRewardedAd().win(d);
                }
                // The bid result is logged with the runner-up, which may be null.
                AdEventLogger.logBidResult("pgl", l, winner.details, runnerUp, "external-offer-win-attain");
                return;
            }
        }
        catch (Exception exception) {
            AdEventLogger.logMistake("pgl", l, "external-offer-win-attain", exception.getLocalizedMessage());
        }
    }
}
