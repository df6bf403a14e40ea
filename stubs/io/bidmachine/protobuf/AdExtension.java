package io.bidmachine.protobuf;

/** Stand-in for BidMachine SDK internals (not served): the ad extension message; only its event configuration type is used. */
public final class AdExtension {
    public static final class EventConfiguration {
    }
}
