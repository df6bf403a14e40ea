package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): a view that takes style values. */
public interface Stylable {
    void subscribe(models.StyleParams styleParams);
}
