package Interthronging;

/** Stand-in for BidMachine SDK internals (not served): the builder of the SDK's network requests; only the type is used. */
public interface Shippon_2 {
}
