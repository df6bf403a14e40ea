/*
 * Forwards click, show, show-failure, expiry and load-failure events unchanged to the wrapped
 * callback. Subclasses supply onAdLoaded, which turns the typed internal ad into the callback's
 * own load report through getCallback.
 */
package gam;

import androidx.annotation.NonNull;

import errors.AdError;

public abstract class UnifiedAdCallbackAdapter<InternalAdType extends InternalAd, UnifiedAdCallbackType extends UnifiedAdCallback>
        implements InternalAdLoadListener<InternalAdType>, UnifiedAdCallback {

    /**
     * Typed as the concrete callback, so subclasses can reach its extra methods, such as
     * onAdFinished, without casts.
     */
    @NonNull
    public final UnifiedAdCallbackType callback;

    public UnifiedAdCallbackAdapter(@NonNull UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdShown() {
        callback.onAdShown();
    }

    @Override
    public void onAdShowFailed(@NonNull AdError adError) {
        callback.onAdShowFailed(adError);
    }

    @Override
    public void onAdExpired() {
        callback.onAdExpired();
    }

    @Override
    public void onAdLoadFailed(@NonNull AdError adError) {
        callback.onAdLoadFailed(adError);
    }

    @NonNull
    public UnifiedAdCallbackType getCallback() {
        return callback;
    }

}
