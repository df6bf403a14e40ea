package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the ad object of a full-screen ad, over a network's interstitial. */
public class FullScreenAdObject<AdRequestType> {
    public FullScreenAdObject(ContextProvider contextProvider, AdProcessCallback callback, AdRequestType adRequest,
                              Eucharistial.Irreprehensibleness_2 watermarkProvider,
                              Actuaryship.Unbecomingly_2 interstitial) {
    }
}
