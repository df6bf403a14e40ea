package io.bidmachine.iab.vast;

/** Stand-in for BidMachine SDK internals (not served): the capacity of the queue of cached VAST videos. */
public final class VastCacheQueue {
    public static volatile int capacity = 5;

    public static void setCapacity(int capacity) {
        VastCacheQueue.capacity = capacity;
    }
}
