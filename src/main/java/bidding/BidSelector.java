/*
 * Decides, for one ad id, whether the best stored bid in BidStore.bids beats an incoming bid, and
 * returns a map with "win" and, when a stored bid wins, "loss". A stored winner is marked state
 * "2", and each later slot of its list is passed the winner through BidListUtil.setBidAt; when the
 * incoming bid wins, every slot is passed that bid instead.
 */
package bidding;

import com.ads.core.AdBid;

import constants.BidKey;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BidSelector {
    /**
     * Any exception, or the absence of a valid stored bid, yields win = bid, which may be null.
     * hasValid also prunes invalid entries before ranks are refreshed.
     */
    public static HashMap select(long adId, AdBid bid) {
        HashMap result = new HashMap();

        try {
            if (BidCache.hasValid(adId)) {
                BidCache.updateRanks(adId);
                AdBid loss;
                if (bid != null && ((List)BidStore.bids.get(adId)).get(0) != null && ((AdBid)((List)BidStore.bids.get(adId)).get(0)).getBidInfo(BidKey.BID).price > bid.getBidInfo(BidKey.BID).price) {
                    // The loss is the runner-up price: stored prices [5, 3] against an incoming 2
                    // make the stored 3 the loss, while an incoming 4 makes the incoming bid the
                    // loss.
                    if (((List)BidStore.bids.get(adId)).size() >= 2 && bid.getBidInfo(BidKey.BID).price < ((AdBid)((List)BidStore.bids.get(adId)).get(1)).getBidInfo(BidKey.BID).price) {
                        loss = (AdBid)((List)BidStore.bids.get(adId)).get(1);
                    } else {
                        loss = bid;
                    }

                    if (((AdBid)((List)BidStore.bids.get(adId)).get(0)).getBidInfo(BidKey.BID) != null) {
                        for(int index = 1; index < ((List)BidStore.bids.get(adId)).size(); ++index) {
                            BidListUtil.setBidAt(adId, index, (AdBid)((List)BidStore.bids.get(adId)).get(0));
                        }
                    }

                    ConcurrentHashMap bids = BidStore.bids;
                    ((AdBid)((List)bids.get(adId)).get(0)).getBidInfo(BidKey.BID).state = "2";
                    result.put("win", ((List)bids.get(adId)).get(0));
                    result.put("loss", loss);
                    return result;
                }

                double pendingPrice = PricerHolder.pricer.getPendingPrice(adId);
                // With no incoming bid, the stored head wins only if its price beats a positive
                // pending price; the loss is then null.
                if (bid == null && ((List)BidStore.bids.get(adId)).get(0) != null && ((AdBid)((List)BidStore.bids.get(adId)).get(0)).getBidInfo(BidKey.BID).price > pendingPrice && pendingPrice > 0.0D) {
                    for(int index = 1; index < ((List)BidStore.bids.get(adId)).size(); ++index) {
                        BidListUtil.setBidAt(adId, index, (AdBid)((List)BidStore.bids.get(adId)).get(0));
                    }

                    ConcurrentHashMap bids = BidStore.bids;
                    ((AdBid)((List)bids.get(adId)).get(0)).getBidInfo(BidKey.BID).state = "2";
                    result.put("win", ((List)bids.get(adId)).get(0));
                    result.put("loss", bid);
                    return result;
                }

                for(int index = 0; index < ((List)BidStore.bids.get(adId)).size(); ++index) {
                    BidListUtil.setBidAt(adId, index, bid);
                }
            }
        } catch (Exception ignored) {
        }

        result.put("win", bid);
        return result;
    }
}
