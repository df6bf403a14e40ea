package io.bidmachine.rendering.internal.controller;

/** Stand-in for BidMachine SDK internals (not served): a player's state as reported to listeners; only the type is used. */
public class PlayerInfo {
}
