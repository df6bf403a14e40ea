package io.bidmachine;

import android.content.Context;

/** Stand-in for BidMachine SDK internals (not served): an ad shown in a view, which makes its ad object from a network adapter. */
public abstract class ViewAd {
    protected ViewAd(Context context, AdsType adsType) {
    }

    /** Nothing loads in this stand-in, so there is no loaded ad object. */
    public Eucharistial.Hearthstead_2 getLoadedAdObject() {
        return null;
    }

    public abstract Eucharistial.Hearthstead_2 createAdObject(ContextProvider contextProvider, AdRequest adRequest,
                                                              NetworkAdapter networkAdapter,
                                                              Eucharistial.Irreprehensibleness_2 unifiedViewAdCallback,
                                                              AdProcessCallback callback);
}
