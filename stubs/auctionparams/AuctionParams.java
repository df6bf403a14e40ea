package auctionparams;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): the values an auction is run with, as the mediation host gave them. */
public class AuctionParams {
    public final Map<String, String> values;

    public AuctionParams(Map<String, String> values) {
        this.values = values;
    }

    /** The mediation line item's server parameters, each as text. */
    @SuppressWarnings("deprecation")
    public static AuctionParams of(Bundle serverParameters) {
        Map<String, String> values = new HashMap<>();
        for (String key : serverParameters.keySet()) {
            values.put(key, String.valueOf(serverParameters.get(key)));
        }
        return new AuctionParams(values);
    }
}
