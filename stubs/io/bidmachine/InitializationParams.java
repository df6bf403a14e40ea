package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the parameters a mediation host reads once the SDK is set up. */
public interface InitializationParams {
}
