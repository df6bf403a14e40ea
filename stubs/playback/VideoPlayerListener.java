package playback;

import model.AdError;

/** Stand-in for BidMachine SDK internals (not served): what a video player reports. */
public interface VideoPlayerListener {
    void onReady(VideoPlayer player);

    void onLoadError(VideoPlayer player, AdError error);

    void onPlaybackError(VideoPlayer player, AdError error);

    void onStarted(VideoPlayer player);

    void onProgress(VideoPlayer player, long position);

    void onFirstQuartile(VideoPlayer player);

    void onMidpoint(VideoPlayer player);

    void onThirdQuartile(VideoPlayer player);

    void onCompleted(VideoPlayer player);

    void onPaused(VideoPlayer player);

    void onResumed(VideoPlayer player);

    void onSkipped(VideoPlayer player);

    void onVolumeChanged(VideoPlayer player, float value);

    void onFullscreenChanged(VideoPlayer player, boolean fullscreenMode);
}
