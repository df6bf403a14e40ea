package io.bidmachine.protobuf;

/** Stand-in for BidMachine SDK internals (not served): the ad cache limits of one ad type. */
public final class AdCachePlacementControl {
    private final int maxCacheSize;

    public AdCachePlacementControl(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }
}
