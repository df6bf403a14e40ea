package Bearing;

/** Stand-in for BidMachine SDK internals (not served): an ad, as its listeners see it; only the type is used. */
public interface Ad {
}
