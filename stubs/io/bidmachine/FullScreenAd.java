package io.bidmachine;

import android.content.Context;

/** Stand-in for BidMachine SDK internals (not served): a full-screen ad, which makes its ad object from a network adapter. */
public abstract class FullScreenAd<AdType, AdRequestType, AdObjectType, ListenerType> {
    protected FullScreenAd(Context context, AdsType adsType) {
    }

    public abstract AdObjectType createAdObject(ContextProvider contextProvider, AdRequestType request,
                                                NetworkAdapter adapter,
                                                Eucharistial.Irreprehensibleness_2 watermarkProvider,
                                                AdProcessCallback callback);
}
