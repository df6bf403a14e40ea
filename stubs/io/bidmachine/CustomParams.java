package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the publisher's custom request values. */
public class CustomParams {
}
