package io.bidmachine.rendering.measurer;

import android.view.View;
import android.view.ViewGroup;

import io.bidmachine.rendering.internal.Windroot_2;
import model.AdError;

/** Stand-in for BidMachine SDK internals (not served): a viewability measurer of a video (the
 * measurement service is not rebuilt): told of the view and of the playback. */
public interface VideoMeasurer {
    void onViewCreated(View view);

    void onViewAddedToContainer(View view, ViewGroup container);

    void onViewReady(View view);

    void onShown();

    void onClicked();

    void onError(AdError error);

    void onMediaStarted(long duration, float volume);

    void onMediaFirstQuartile();

    void onMediaMidpoint();

    void onMediaThirdQuartile();

    void onMediaCompleted();

    void onMediaPaused();

    void onMediaResumed();

    void onMediaSkipped();

    void onMediaVolumeChanged(float volume);

    /** Finishes the measurement, then runs {@code onDestroyed}. */
    void destroy(Windroot_2 onDestroyed);
}
