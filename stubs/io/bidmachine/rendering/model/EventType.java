package io.bidmachine.rendering.model;

/** Stand-in for BidMachine SDK internals (not served): the kinds of rendering events; only the type is used. */
public enum EventType {
}
