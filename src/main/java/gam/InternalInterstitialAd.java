/*
 * Marks a fullscreen ad as an interstitial without adding behavior. Its constructor passes every
 * argument unchanged to FullscreenAd, and concrete subclasses supply the rest.
 */
package gam;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalInterstitialAd extends FullscreenAd {

    public InternalInterstitialAd(@NonNull GamNetworkParams networkParams,
            @NonNull TaskExecutor executor,
            @NonNull AdsFormat adsFormat,
            @NonNull Waterfall.Configuration.AdUnit adUnit,
            @NonNull InternalAdListener adListener) {
        super(networkParams, executor, adsFormat, adUnit, adListener);
    }

}
