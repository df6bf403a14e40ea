package auctionparams;

import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): the values an auction is run with, as the mediation host gave them. */
public class AuctionParams {
    public final Map<String, String> values;

    public AuctionParams(Map<String, String> values) {
        this.values = values;
    }
}
