package bidding;

/**
 * Holds the one pricer that the bid selection reads.
 */
public abstract class PricerHolder {
    public static final AdPricer pricer = new AdPricer();
}
