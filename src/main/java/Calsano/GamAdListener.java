package Calsano;

import errors.AdError;

import androidx.annotation.NonNull;

/**
 * Receives either the loaded ad or the load error for one GAM ad type.
 */
public interface GamAdListener<GAMAdType extends BaseGamAd> {

    void onAdLoaded(@NonNull GAMAdType gamAdType);

    void onError(@NonNull AdError error);

}
