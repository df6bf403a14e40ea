package callbacks;

import io.bidmachine.util.SystemComponent;

/** Stand-in for BidMachine SDK internals (not served): told of an element's events. */
public interface EventCallback {
    void onSystemComponent(SystemComponent component);

    void onTimerFinished();

    /** A video element's playback events; an element without video hears none. */
    default void onVideoStarted() {
    }

    default void onVideoProgress(long duration, long position) {
    }

    default void onVideoFirstQuartile() {
    }

    default void onVideoMidpoint() {
    }

    default void onVideoThirdQuartile() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoPaused() {
    }

    default void onVideoResumed() {
    }

    default void onVideoSkipped() {
    }

    default void onFullscreenEntered(Integer contentId) {
    }

    default void onFullscreenExited(Integer contentId) {
    }
}
