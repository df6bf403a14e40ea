/*
 * Reports an InternalAd's load outcome: success with optional load info, or failure with an
 * AdError.
 */
package gam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.AdError;

public interface AdLoadListener {

    void onAdLoaded(@NonNull InternalAd ad, @Nullable AdLoadInfo rental);

    void onAdLoadFailed(@NonNull InternalAd ad, @NonNull AdError error);
}
