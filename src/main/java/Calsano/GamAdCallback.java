/*
 * Forwards the finished, loaded and closed events to the wrapped UnifiedFullscreenAdCallback;
 * every other event is left to GamAdCallbackAdapter.
 */
package Calsano;

import gam.GamAdCallbackAdapter;
import unified.UnifiedFullscreenAdCallback;

import androidx.annotation.NonNull;

public class GamAdCallback<GAMAdType extends AbstractGamAd> extends GamAdCallbackAdapter<GAMAdType, UnifiedFullscreenAdCallback>
        implements GamAdListener<GAMAdType>, GamShowListener {

    public GamAdCallback(@NonNull UnifiedFullscreenAdCallback callback) {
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
