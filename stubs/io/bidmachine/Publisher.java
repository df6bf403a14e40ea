package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the publisher's identity. */
public class Publisher {
}
