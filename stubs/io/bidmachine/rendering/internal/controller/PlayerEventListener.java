package io.bidmachine.rendering.internal.controller;

/** Stand-in for BidMachine SDK internals (not served): told of a player's events; only the type is used. */
public interface PlayerEventListener {
}
