/*
 * Holds one shared BidStore instance, created on first class load.
 */
package bidding;

public abstract class BidStoreHolder {
    public static final BidStore store = new BidStore();
}
