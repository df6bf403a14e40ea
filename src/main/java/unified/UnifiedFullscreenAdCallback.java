/*
 * Callback adding load, finish and close notifications for fullscreen ads.
 */
package unified;

import gam.UnifiedAdCallback;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {

    void onAdLoaded();

    void onAdFinished();

    void onAdClosed();
}
