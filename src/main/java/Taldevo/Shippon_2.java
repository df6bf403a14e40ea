/*
 * Builds and sizes banner ad objects for BidMachine's ViewAd pipeline. createAdObject casts the
 * incoming request to Dorvatra_2 and hands off to Valneza, which asks the network adapter for a
 * banner container, wraps it in a ViewAdObject and sizes that object from the request's
 * BannerAdSize. Synerex later reads the loaded object's width and height back into a BannerAdSize,
 * picking adaptive or fixed by the same request flag that Valneza used.
 */
package Taldevo;

import android.content.Context;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsType;
import io.bidmachine.BannerAdSize;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.ViewAd;
import io.bidmachine.ViewAdObject;

public final class Shippon_2 extends ViewAd {
    public Shippon_2(Context context) {
        super(context, AdsType.Banner);
    }

    /**
     * Returns null until an ad object has loaded; after that it rebuilds the size from the loaded
     * object's own width and height rather than from the request.
     */
    public BannerAdSize Synerex() {
        ViewAdObject adObject = (ViewAdObject) getLoadedAdObject();
        if (adObject != null) {
            int width = adObject.getWidth();
            int height = adObject.getHeight();
            // The cast assumes every request here is a Dorvatra_2; any other request type throws
            // ClassCastException.
            if (((Dorvatra_2) adObject.getAdRequest()).Renvidex().isAdaptive()) {
                return BannerAdSize.adaptive(width, height);
            } else {
                return BannerAdSize.firstFixedOrNull(width, height);
            }
        }
        return null;
    }

    @Override
    public Eucharistial.Hearthstead_2 createAdObject(ContextProvider contextProvider, AdRequest adRequest,
                                                     NetworkAdapter networkAdapter,
                                                     Eucharistial.Irreprehensibleness_2 unifiedViewAdCallback,
                                                     AdProcessCallback callback) {
        // As in Synerex, any request that is not a Dorvatra_2 makes this cast throw
        // ClassCastException.
        return Valneza(contextProvider, (Dorvatra_2) adRequest, networkAdapter, unifiedViewAdCallback, callback);
    }

    public ViewAdObject Valneza(
            ContextProvider contextProvider, Dorvatra_2 adRequest,
            NetworkAdapter networkAdapter, Eucharistial.Irreprehensibleness_2 unifiedViewAdCallback,
            AdProcessCallback callback) {
        Actuaryship.Shippon_2 unifiedAdContainer = networkAdapter.createBanner();
        // Without a container from the adapter no ad object is built, so callers receive null.
        if (unifiedAdContainer == null) {
            return null;
        }
        ViewAdObject viewAdObject = new ViewAdObject<>(
                contextProvider, callback, adRequest, unifiedViewAdCallback, unifiedAdContainer
        );
        BannerAdSize size = adRequest.Renvidex();
        // Adaptive sizes set the width measure mode to Match and take width and height from the
        // callback; fixed sizes copy the request's exact dimensions.
        if (size.isAdaptive()) {
            viewAdObject.setWidthMeasureMode(ViewAdObject.MeasureMode.Match);
            viewAdObject.setWidth(unifiedViewAdCallback.Valneza());
            viewAdObject.setHeight(unifiedViewAdCallback.Dorvatra());
        } else {
            viewAdObject.setWidth(size.getWidth());
            viewAdObject.setHeight(size.getHeight());
        }
        return viewAdObject;
    }
}
