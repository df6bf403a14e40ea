package gam;

/** Stand-in for BidMachine SDK internals (not served): told when a network's ad data is fetched; only the type is used. */
public interface FetchListener {
}
