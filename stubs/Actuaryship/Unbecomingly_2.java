package Actuaryship;

/** Stand-in for BidMachine SDK internals (not served): a network's interstitial ad; only the type is used. */
public interface Unbecomingly_2 {
}
