/*
 * Pairs an optional estimated price with an optional raw ad response string in an immutable
 * holder, and either may be null. The constructor takes the price before the response, the reverse
 * of the field order.
 */
package gam;

import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

public class EstimatedPriceResult {

    @Nullable
    public final String adResponse;
    @Nullable
    public final Waterfall.Result.EstimatedPrice estimatedPrice;

    public EstimatedPriceResult(@Nullable Waterfall.Result.EstimatedPrice estimatedPrice,
            @Nullable String adResponse) {
        this.estimatedPrice = estimatedPrice;
        this.adResponse = adResponse;
    }

    @Nullable
    public String getAdResponse() {
        return adResponse;
    }

    @Nullable
    public Waterfall.Result.EstimatedPrice getEstimatedPrice() {
        return estimatedPrice;
    }

}
