/*
 * Adds finish and close events to the shared ad callback events.
 */
package gam;

public interface FullscreenAdCallback extends UnifiedAdCallback {

    void onAdFinished();

    void onAdClosed();

}
