package bidding;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The bids of the bid selection, per ad (slot) id: {@code bids} holds the stored bids, best first,
 * {@code pendingBids} the bids that came in and wait to be weighed against them.
 */
public final class BidStore {
    public static final ConcurrentHashMap pendingBids = new ConcurrentHashMap();
    public static final ConcurrentHashMap bids = new ConcurrentHashMap();
}
