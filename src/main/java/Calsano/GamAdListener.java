/*
 * Callback for the result of a load: either the loaded ad of the given type or the error.
 */
package Calsano;

import errors.AdError;
import gam.InternalGamAd;

import androidx.annotation.NonNull;

public interface GamAdListener<GAMAdType extends InternalGamAd> {

    void onAdLoaded(@NonNull GAMAdType gamAdType);

    void onAdLoadFailed(@NonNull AdError error);

}
