package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): what an ad may hold. */
public enum AdContentType {
    All
}
