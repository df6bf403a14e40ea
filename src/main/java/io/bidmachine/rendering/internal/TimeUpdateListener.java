/*
 * Callback that passes a serial, the current seconds as a long, and a float progress.
 */
package io.bidmachine.rendering.internal;

public interface TimeUpdateListener {

    void onTimeUpdate(long serial, long currentSeconds, float progress);
}
