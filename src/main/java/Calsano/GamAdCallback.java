package Calsano;

import unified.FullscreenAdCallback;

import androidx.annotation.NonNull;

/**
 * Forwards GAM load and show events to a FullscreenAdCallback.
 */
public class GamAdCallback<GAMAdType extends AbstractGamAd> extends GamListenerAdapter<GAMAdType, FullscreenAdCallback>
        implements GamAdListener<GAMAdType>, GamShowListener {

    public GamAdCallback(@NonNull FullscreenAdCallback callback) {
        super(callback);
    }

    @Override
    public void onAdFinished() {
        getCallback().onAdFinished();
    }

    @Override
    public void onAdLoaded(@NonNull GAMAdType gamAdType) {
        getCallback().onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        getCallback().onAdClosed();
    }

}
