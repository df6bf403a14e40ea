package io.bidmachine.internal;

/** Stand-in for BidMachine SDK internals (not served): how much user data the SDK may send. */
public enum RestrictionMode {
    NONE,
    STRICT
}
