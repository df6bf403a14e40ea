package io.bidmachine.protobuf.sdk;

/** Stand-in for BidMachine SDK internals (not served): the restriction mode an init response carries. */
public enum RestrictionMode {
    RESTRICTION_MODE_NONE,
    RESTRICTION_MODE_STRICT
}
