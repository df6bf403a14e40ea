package bidding;

import Dorvatra.ActivityHolder;

import ads.CachedAdImpl;
import adapters.BidNotifier;
import Bravalin.KwaiBidHelper;
import com.zalvaza.supergravitate.CachedAd;
import core.PlacementScheduler;
import mediation.BidHelper;
import mediation.PangleBidHelper;
import model.AdRequest;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bid auction of AdManager.showAd: among the loaded bidding ads of a slot that beat the floor,
 * the highest price wins; the winner is told it won and every other bidder that it lost, each
 * through its own network's notifier.
 */
public abstract class BidAuction {

    public static void prepare(AdRequest request) {
        request.bidType = "2";
        request.requestStartTime = System.currentTimeMillis();
    }

    /**
     * The price to beat: the best loaded waterfall ad of the slot, 0 without one. An ad that a bid
     * loaded carries bid type "2" (BidTask, BidHelper.startBid).
     */
    public static double getFloor(long slotId) {
        double floor = 0;
        for (CachedAdImpl ad : loaded(slotId)) {
            if (ad.details != null && !isBid(ad) && ad.details.ecpm > floor) {
                floor = ad.details.ecpm;
            }
        }
        return floor;
    }

    /**
     * {"win": the highest valid bid above the floor, "loss": the runner-up or null}, or null when no
     * bid beats the floor; a bid's price is its network's bid price. Win and loss notices go out
     * here.
     */
    public static Map runAuction(AdRequest request, double floor) {
        List<CachedAdImpl> bids = new ArrayList<>();
        for (CachedAdImpl ad : loaded(request.slotId)) {
            if (ad.details != null && isBid(ad) && ad.details.price >= floor && ad.isValid()) {
                bids.add(ad);
            }
        }
        if (bids.isEmpty()) {
            return null;
        }
        bids.sort((a, b) -> Double.compare(b.details.price, a.details.price));
        CachedAdImpl winner = bids.get(0);
        CachedAdImpl runnerUp = bids.size() > 1 ? bids.get(1) : null;
        notifyWin(request.slotId, winner, runnerUp);
        for (int i = 1; i < bids.size(); i++) {
            notifyLoss(request.slotId, winner, bids.get(i));
        }
        Map result = new HashMap();
        result.put("win", winner);
        result.put("loss", runnerUp);
        return result;
    }

    /**
     * Takes the winner out of the slot's cache and shows it with the caller's callback.
     */
    public static void showWinner(AdRequest request, Map result, CachedAd.Listener callback) {
        CachedAdImpl winner = (CachedAdImpl) result.get("win");
        for (Map<Long, List<CachedAdImpl>> map : List.of(PlacementScheduler.loadedAds, PlacementScheduler.backupAds)) {
            List<CachedAdImpl> list = map.get(request.slotId);
            if (list != null) {
                list.remove(winner);
            }
        }
        Activity activity = ActivityHolder.INSTANCE.activity();
        if (activity == null) {
            if (callback != null) {
                callback.onShowError(60003, "no activity to show in");
            }
            return;
        }
        winner.setListener(callback);
        winner.show(activity, null);
    }

    static boolean isBid(CachedAdImpl ad) {
        return "2".equals(ad.details.bidType);
    }

    static List<CachedAdImpl> loaded(long slotId) {
        List<CachedAdImpl> all = new ArrayList<>();
        for (Map<Long, List<CachedAdImpl>> map : List.of(PlacementScheduler.loadedAds, PlacementScheduler.backupAds)) {
            List<CachedAdImpl> list = map.get(slotId);
            if (list != null) {
                all.addAll(list);
            }
        }
        return all;
    }

    static void notifyWin(long slotId, CachedAdImpl winner, CachedAdImpl runnerUp) {
        switch (winner.sourceName) {
            case "mtg": BidHelper.reportWin(slotId, winner, runnerUp); break;
            case "bigo": BidNotifier.notifyWin(slotId, winner, runnerUp); break;
            case "pgl": case "pgm": PangleBidHelper.reportWin(slotId, winner, runnerUp); break;
            case "kw": KwaiBidHelper.reportWin(slotId, winner, runnerUp); break;
            default: break;
        }
    }

    static void notifyLoss(long slotId, CachedAdImpl winner, CachedAdImpl loser) {
        switch (loser.sourceName) {
            case "mtg": BidHelper.reportLoss(slotId, loser, winner); break;
            case "bigo": BidNotifier.notifyLoss(slotId, winner, loser); break;
            case "pgl": case "pgm": PangleBidHelper.reportLoss(slotId, winner, loser); break;
            case "kw": KwaiBidHelper.reportLose(slotId, loser, winner); break;
            default: break;
        }
    }
}
