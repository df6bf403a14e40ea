package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): where an ad is placed, by its format. */
public final class AdPlacementConfig {
    private final AdFormat adFormat;

    private AdPlacementConfig(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    /** A builder for the default interstitial placement, of any content type. */
    public static Builder interstitialBuilder() {
        return new Builder(AdFormat.createInterstitial(AdContentType.All));
    }

    public Builder newBuilder(AdFormat adFormat) {
        return new Builder(adFormat);
    }

    public static final class Builder {
        private final AdFormat adFormat;

        Builder(AdFormat adFormat) {
            this.adFormat = adFormat;
        }

        public AdPlacementConfig build() {
            return new AdPlacementConfig(adFormat);
        }
    }
}
