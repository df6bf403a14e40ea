package io.bidmachine;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): an ad network's adapter; null where the network lacks the format. */
public interface NetworkAdapter {
    @Nullable
    Actuaryship.Unbecomingly_2 createInterstitial();

    @Nullable
    Actuaryship.Shippon_2 createBanner();
}
