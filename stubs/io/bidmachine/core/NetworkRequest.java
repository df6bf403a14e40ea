package io.bidmachine.core;

/** Stand-in for BidMachine SDK internals (not served): a network request in flight; only the type is used. */
public class NetworkRequest {
}
