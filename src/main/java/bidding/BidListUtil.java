package bidding;

import com.ads.core.AdBid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Win and loss bookkeeping of the bid selection.
 */
public abstract class BidListUtil {
    /** Per placement, the bids that lost to a stored winner. */
    public static final ConcurrentHashMap<String, List<AdBid>> losers = new ConcurrentHashMap<>();

    public static void addLoser(String placementId, AdBid loser) {
        if (placementId != null && loser != null) {
            losers.computeIfAbsent(placementId, k -> new ArrayList<>()).add(loser);
        }
    }

    /**
     * Tells the stored bid at index of the ad id's list which bid beat it; the winner itself and a
     * missing slot are skipped.
     */
    public static void setBidAt(long adId, int index, AdBid winner) {
        List list = (List) BidStore.bids.get(adId);
        if (list != null && index >= 0 && index < list.size()) {
            AdBid bid = (AdBid) list.get(index);
            if (bid != null && bid != winner) {
                bid.beatenBy = winner;
            }
        }
    }
}
