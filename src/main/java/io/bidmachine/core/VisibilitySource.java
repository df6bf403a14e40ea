package io.bidmachine.core;

/**
 * Who tracks that a shown ad is visible.
 */
public enum VisibilitySource {
    BidMachine
}
