package Ixnovel;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.FullScreenAdRequestParameters;

/** Stand-in for BidMachine SDK internals (not served): the parameters of an interstitial request, from its placement config. */
public final class Irreprehensibleness_2 implements FullScreenAdRequestParameters {
    private final AdPlacementConfig adPlacementConfig;

    public Irreprehensibleness_2(AdPlacementConfig adPlacementConfig) {
        this.adPlacementConfig = adPlacementConfig;
    }
}
