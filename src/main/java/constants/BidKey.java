package constants;

/**
 * The keys of {@code com.ads.core.AdBid}'s bid info.
 */
public final class BidKey {
    public static final String BID = "bid";
}
