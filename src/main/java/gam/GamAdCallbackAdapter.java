/*
 * Adapts GAM ad listener and event listener calls onto a unified fullscreen callback. Show
 * failure, load failure, shown, clicked and closed events are forwarded unchanged to the wrapped
 * callback. The class is abstract, so instances come from subclasses.
 */
package gam;

import Calsano.GamAdListener;

import androidx.annotation.NonNull;

import errors.AdError;
import unified.UnifiedFullscreenAdCallback;

public abstract class GamAdCallbackAdapter<
        GAMAdType extends InternalGamAd,
        UnifiedAdCallbackType extends UnifiedFullscreenAdCallback
    > implements GamAdListener<GAMAdType>, GamAdEventListener {
    
    /**
     * Set once at construction; every forwarded event goes here, with the error object passed
     * through as received.
     */
    @NonNull
    public final UnifiedAdCallbackType callback;
    
    public GamAdCallbackAdapter(@NonNull UnifiedAdCallbackType callback) {
        this.callback = callback;
    }
    
    @NonNull
    public UnifiedAdCallbackType getCallback() {
        return callback;
    }
    
    @Override
    public void onAdShowFailed(@NonNull AdError bmError) {
        callback.onAdShowFailed(bmError);
    }
    
    @Override
    public void onAdLoadFailed(@NonNull AdError bmError) {
        callback.onAdLoadFailed(bmError);
    }
    
    @Override
    public void onAdShown() {
        callback.onAdShown();
    }
    
    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }
    
    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }
    
}
