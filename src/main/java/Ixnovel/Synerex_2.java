/*
 * Interstitial ad request together with its listener type and builder. The builder holds a
 * placement config, turns it into request parameters through createAdRequestParameters, and build
 * wraps those parameters in a new request. Changing the content type replaces the stored config,
 * so it must happen before parameters are created.
 */
package Ixnovel;

import androidx.annotation.NonNull;

import io.bidmachine.AdContentType;
import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.FullScreenAdRequest;
import io.bidmachine.FullScreenAdRequestParameters;

public final class Synerex_2 extends FullScreenAdRequest<Synerex_2> {

    public Synerex_2(@NonNull FullScreenAdRequestParameters requestParameters) {
        super(requestParameters);
    }

    /**
     * Request callbacks, typed to this request class.
     */
    public interface Hearthstead_2 extends AdRequest.AdRequestListener<Synerex_2> {
    }

    /**
     * Fluent builder that keeps the current placement config in adPlacementConfig.
     */
    public static final class Irreprehensibleness_2 extends FullScreenRequestBuilder<Irreprehensibleness_2, Synerex_2> {

        /**
         * Creates a builder with a default interstitial placement config
         */
        @Deprecated(since = "3.5.0")
        public Irreprehensibleness_2() {
            // Falls back to the library's default interstitial placement config.
            this(AdPlacementConfig.interstitialBuilder().build());
        }

        public Irreprehensibleness_2(@NonNull AdPlacementConfig adPlacementConfig) {
            super(adPlacementConfig);
        }

        @Override
        @NonNull
        public FullScreenAdRequestParameters createAdRequestParameters() {
            // Parameters capture whatever adPlacementConfig holds at this moment.
            return new Ixnovel.Irreprehensibleness_2(adPlacementConfig);
        }

        @NonNull
        @Override
        public Synerex_2 build(@NonNull FullScreenAdRequestParameters parameters) {
            return new Synerex_2(parameters);
        }

        /**
         * Set the content type of the ad request
         */
        @Override
        @Deprecated(since = "3.5.0")
        public Irreprehensibleness_2 setAdContentType(@NonNull AdContentType contentType) {
            // Rebuilds the config from the current one with an interstitial format for the given
            // content type, then returns this builder so calls can be chained.
            adPlacementConfig = adPlacementConfig.newBuilder(AdFormat.createInterstitial(contentType)).build();
            return this;
        }

    }

}
