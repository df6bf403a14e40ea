/*
 * Bridges a loaded fullscreen ad from the network to the unified fullscreen callback. On load it
 * stores the ad on the owning GamFullscreenAd before reporting success, so the owner already holds
 * the ad when listeners hear of it. Finish and close are forwarded as they come, and
 * UnifiedAdCallbackAdapter relays the other events.
 */
package gam;

import androidx.annotation.NonNull;

import unified.UnifiedFullscreenAdCallback;

public class GamFullscreenAdCallback<InternalAdType extends FullscreenAd>
        extends UnifiedAdCallbackAdapter<InternalAdType, UnifiedFullscreenAdCallback>
        implements InternalAdLoadListener<InternalAdType>, FullscreenAdCallback {

    @NonNull
    public final GamFullscreenAd gamFullscreenAd;

    public GamFullscreenAdCallback(@NonNull UnifiedFullscreenAdCallback unifiedFullscreenAd,
            @NonNull GamFullscreenAd gamFullscreenAd) {
        super(unifiedFullscreenAd);
        this.gamFullscreenAd = gamFullscreenAd;
    }

    @Override
    public void onAdLoaded(@NonNull InternalAdType internalAd) {
        gamFullscreenAd.internalAd = internalAd;
        getCallback().onAdLoaded();
    }

    @Override
    public void onAdFinished() {
        getCallback().onAdFinished();
    }

    @Override
    public void onAdClosed() {
        getCallback().onAdClosed();
    }
}
