package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): the holder of a player's view; only the type is used. */
public interface PlayerContainer {
}
