package gam;

import androidx.annotation.NonNull;

import errors.AdError;

/**
 * Receives either the loaded internal ad or the load error.
 */
public interface InternalAdLoadListener<InternalAdType extends InternalAd> {

    void onAdLoaded(@NonNull InternalAdType internalAd);

    void onAdLoadFailed(@NonNull AdError adError);
}
