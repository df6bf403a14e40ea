package bidding;

import ads.SlotBidConfig;
import config.AdConfig;
import config.ConfigManager;
import Synerex.RemoteConfig;
import Synerex.WaterfallConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Prices the bids of the bid selection from the ad config: a slot's price is the average price
 * ("avg") of the first bidding source ("bso") of its waterfall, and a placement is filled from the
 * stored bids of every slot whose bidding sources name it as their ad unit ("si").
 */
public class AdPricer {

    /** What the pricer reads its config from. */
    public static final class Detail {
        public AdConfig config;
    }

    public Detail getDetail() {
        Detail detail = new Detail();
        detail.config = new AdConfig();
        detail.config.remoteConfig = ConfigManager.instance.getRemoteConfig();
        return detail;
    }

    /** The slot ids whose stored bids may fill the placement, in config order. */
    public List<Long> getBidIds(String placementId) {
        List<Long> ids = new ArrayList<>();
        RemoteConfig remote = ConfigManager.instance.getRemoteConfig();
        if (placementId == null || remote == null || remote.waterfalls == null) {
            return ids;
        }
        for (Object o : remote.waterfalls) {
            WaterfallConfig waterfall = (WaterfallConfig) o;
            if (waterfall == null || waterfall.sid == null || waterfall.bidSources == null) {
                continue;
            }
            for (Object b : waterfall.bidSources) {
                if (b != null && placementId.equals(((SlotBidConfig) b).slotId) && !ids.contains(waterfall.sid)) {
                    ids.add(waterfall.sid);
                }
            }
        }
        return ids;
    }

    public boolean hasBids(String placementId) {
        return !getBidIds(placementId).isEmpty();
    }

    /** The slot's configured bid price, 0 without one. */
    public double getPendingPrice(long adId) {
        List bidSources = ConfigManager.instance.getBidCache(adId);
        if (bidSources == null || bidSources.isEmpty() || bidSources.get(0) == null) {
            return 0;
        }
        try {
            return Double.parseDouble(((SlotBidConfig) bidSources.get(0)).avg);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The rate at which a bid stored for adId counts for placementId: the ratio of their
     * configured prices, 1 when either has none.
     */
    public double compare(long placementId, long adId) {
        double target = getPendingPrice(placementId);
        double source = getPendingPrice(adId);
        return target > 0 && source > 0 ? target / source : 1.0;
    }
}
