/*
 * Maintains the per-ad-id lists in BidStore.bids and BidStore.pendingBids. It prunes entries whose
 * isValid is false, gives rank 1 to the first entries up to a remote-config count, and reads the
 * highest usable price. BidSelector calls hasValid and then updateRanks, and
 * AdBidHelper.dropInvalid later relies on those ranks.
 */
package bidding;

import com.ads.core.AdBid;

import config.AdConfig;

import constants.BidKey;

import model.AdRequest;
import Synerex.RemoteConfig;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BidCache {
    /**
     * Ranks change only when the remote config gives a positive topRankCount; with a count of 2
     * and four entries, the ranks become 1, 1, 0, 0. A missing list throws and the error is
     * ignored.
     */
    public static void updateRanks(long adId) {
        try {
            AdPricer pricer = PricerHolder.pricer;
            AdConfig config;
            RemoteConfig remoteConfig;
            int topRankCount;
            if (pricer.getDetail() != null && (config = pricer.getDetail().config) != null && (remoteConfig = config.remoteConfig) != null) {
                topRankCount = remoteConfig.bidCacheSize;
            } else {
                topRankCount = 0;
            }

            int size = ((List)BidStore.bids.get(adId)).size();
            if (topRankCount > 0) {
                for(int index = 0; index < size; ++index) {
                    if (index < topRankCount) {
                        ((AdBid)((List)BidStore.bids.get(adId)).get(index)).getBidInfo(BidKey.BID).rank = 1;
                    } else {
                        ((AdBid)((List)BidStore.bids.get(adId)).get(index)).getBidInfo(BidKey.BID).rank = 0;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true if any entry is valid and removes every invalid one as a side effect; iterating
     * from the end keeps removals from skipping entries. A missing or empty list returns false and
     * changes nothing.
     */
    public static boolean hasValid(long adId) {
        boolean found = false;
        ConcurrentHashMap bids = BidStore.bids;
        if (bids.size() > 0 && bids.containsKey(adId) && bids.get(adId) != null && ((List)bids.get(adId)).size() > 0) {
            for(int index = ((List)bids.get(adId)).size() - 1; index >= 0; --index) {
                if (((AdBid)((List)BidStore.bids.get(adId)).get(index)).isValid()) {
                    found = true;
                } else {
                    ((List)BidStore.bids.get(adId)).remove(index);
                }
            }

            return found;
        } else {
            return false;
        }
    }

    /**
     * Takes the price of the first valid pending entry, dropping invalid ones ahead of it. It then
     * returns the head price of the bids list if that is higher, without checking that head's
     * validity. Example: pending 3 and stored head 5 give 5; with neither list present the result
     * is 0.0.
     */
    public static double maxValidPrice(long adId) {
        double price = 0.0D;

        try {
            ConcurrentHashMap bidMap = BidStore.pendingBids;
            if (bidMap.size() > 0 && bidMap.containsKey(adId) && bidMap.get(adId) != null && ((List)bidMap.get(adId)).size() > 0) {
                // Invalid entries are removed in place, so the index only moves on a kept entry
                for(int index = 0; index < ((List)BidStore.pendingBids.get(adId)).size(); ) {
                    if (((AdBid)((List)BidStore.pendingBids.get(adId)).get(index)).isValid()) {
                        price = ((AdBid)((List)BidStore.pendingBids.get(adId)).get(index)).getBidInfo(BidKey.BID).price;
                        break;
                    }

                    ((List)BidStore.pendingBids.get(adId)).remove(index);
                }
            }

            bidMap = BidStore.bids;
            if (bidMap.size() > 0 && bidMap.containsKey(adId) && bidMap.get(adId) != null && ((List)bidMap.get(adId)).size() > 0) {
                double firstPrice = ((AdBid)((List)bidMap.get(adId)).get(0)).getBidInfo(BidKey.BID).price;
                if (firstPrice > price) {
                    return firstPrice;
                }
            }
        } catch (Exception ignored) {
        }

        return price;
    }

    /**
     * Prunes invalid entries from both the pending and the stored list of the request's placement,
     * walking each from the end; any error is swallowed.
     */
    public static void removeInvalid(AdRequest request) {
        try {
            ConcurrentHashMap bidMap = BidStore.pendingBids;
            int index;
            if (bidMap.size() > 0 && bidMap.containsKey(request.placementId) && bidMap.get(request.placementId) != null && ((List)bidMap.get(request.placementId)).size() > 0) {
                for(index = ((List)bidMap.get(request.placementId)).size() - 1; index >= 0; --index) {
                    if (!((AdBid)((List)BidStore.pendingBids.get(request.placementId)).get(index)).isValid()) {
                        ((List)BidStore.pendingBids.get(request.placementId)).remove(index);
                    }
                }
            }

            bidMap = BidStore.bids;
            if (bidMap.size() > 0 && bidMap.containsKey(request.placementId) && bidMap.get(request.placementId) != null && ((List)bidMap.get(request.placementId)).size() > 0) {
                for(index = ((List)bidMap.get(request.placementId)).size() - 1; index >= 0; --index) {
                    if (!((AdBid)((List)BidStore.bids.get(request.placementId)).get(index)).isValid()) {
                        ((List)BidStore.bids.get(request.placementId)).remove(index);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
