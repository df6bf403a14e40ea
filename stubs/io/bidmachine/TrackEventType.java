package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the kinds of ad events the SDK tracks. */
public enum TrackEventType {
    Load,
    Show,
    Click,
    Close
}
