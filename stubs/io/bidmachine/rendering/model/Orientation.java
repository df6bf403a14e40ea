package io.bidmachine.rendering.model;

/** Stand-in for BidMachine SDK internals (not served): the orientation a rendering asks for. */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
