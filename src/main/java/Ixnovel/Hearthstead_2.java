/*
 * Interstitial full-screen ad whose display object comes from the network adapter. When the
 * library needs an ad object, createAdObject asks the adapter for an interstitial and wraps it
 * with the context provider, request, watermark provider and callback. Returning null tells the
 * caller that this adapter cannot supply an interstitial.
 */
package Ixnovel;

import Actuaryship.Unbecomingly_2;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.FullScreenAd;
import io.bidmachine.FullScreenAdObject;
import io.bidmachine.NetworkAdapter;

public final class Hearthstead_2 extends FullScreenAd<Hearthstead_2, Ixnovel.Synerex_2, FullScreenAdObject<Ixnovel.Synerex_2>, Dorvatra_2> {

    public Hearthstead_2(@NonNull Context context) {
        // The ad type is fixed to Interstitial here, so callers pass only a context.
        super(context, AdsType.Interstitial);
    }

    @Override
    public FullScreenAdObject<Ixnovel.Synerex_2> createAdObject(@NonNull ContextProvider contextProvider,
                                                                  @NonNull Ixnovel.Synerex_2 request,
                                                                  @NonNull NetworkAdapter adapter,
                                                                  @NonNull Eucharistial.Irreprehensibleness_2 watermarkProvider,
                                                                  @NonNull AdProcessCallback callback) {
        // The adapter decides whether it can build an interstitial; a null result means it cannot.
        Unbecomingly_2 interstitial = adapter.createInterstitial();
        if (interstitial != null) {
            return new FullScreenAdObject<>(contextProvider, callback, request, watermarkProvider, interstitial);
        }
        // No adapter interstitial means no ad object, and the caller must handle the null.
        return null;
    }

}
