package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): told of a size change. */
public interface SizeListener {
    void onSizeChanged(Integer size);
}
