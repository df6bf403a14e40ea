package com.explorestack.protobuf;

/** Stand-in for BidMachine's repackaged protobuf Struct (not served): a network's config message. */
public final class Struct {
}
