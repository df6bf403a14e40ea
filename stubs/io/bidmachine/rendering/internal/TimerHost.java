package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): something that runs timers; only the type is used. */
public interface TimerHost {
}
