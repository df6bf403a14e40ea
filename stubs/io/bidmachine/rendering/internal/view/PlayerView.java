package io.bidmachine.rendering.internal.view;

/** Stand-in for BidMachine SDK internals (not served): the view a player draws in; only the type is used. */
public interface PlayerView {
}
