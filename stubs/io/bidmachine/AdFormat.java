package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): an ad format, the kind of ad and its content type. */
public final class AdFormat {
    private final AdsType adsType;
    private final AdContentType contentType;

    private AdFormat(AdsType adsType, AdContentType contentType) {
        this.adsType = adsType;
        this.contentType = contentType;
    }

    public static AdFormat createInterstitial(AdContentType contentType) {
        return new AdFormat(AdsType.Interstitial, contentType);
    }
}
