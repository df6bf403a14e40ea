package Actuaryship;

/** Stand-in for BidMachine SDK internals (not served): a network's banner ad container; only the type is used. */
public interface Shippon_2 {
}
