package gam;

/** Stand-in for BidMachine SDK internals (not served): an ad of a network; only the type is used. */
public interface NetworkAd {
}
