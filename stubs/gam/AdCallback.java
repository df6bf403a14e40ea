package gam;

/** Stand-in for BidMachine SDK internals (not served): told of an ad's events; only the type is used. */
public interface AdCallback {
}
