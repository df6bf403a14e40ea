package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): told how an ad object's load and show go; only the type is used. */
public interface AdProcessCallback {
}
