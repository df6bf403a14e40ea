package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): something with timed work that can be paused, resumed and moved. */
public interface Pausable extends MediaControl {
}
