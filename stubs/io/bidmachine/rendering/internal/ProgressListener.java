package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): told of playback progress. */
public interface ProgressListener extends TimeUpdateListener {
    void onProgressChanged(Integer progress);
}
