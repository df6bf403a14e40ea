package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): told when playback starts or refreshes. */
public interface PlaybackListener extends Startable, Refreshable {
}
