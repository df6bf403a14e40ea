package gam;

import androidx.annotation.NonNull;

import errors.AdError;

/**
 * Receives the outcome of one preload of an InternalGamAd.
 */
public interface GamAdLoadListener {

    void onAdLoaded(@NonNull InternalGamAd gamAd);

    void onAdLoadFailed(@NonNull InternalGamAd gamAd, @NonNull AdError bmError);
}
