package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): told when the SDK has started. */
public interface InitializationCallback {
    void onInitialized();
}
