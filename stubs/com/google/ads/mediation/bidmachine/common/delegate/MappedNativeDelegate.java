package com.google.ads.mediation.bidmachine.common.delegate;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;

/** Stand-in for the BidMachine AdMob adapter's prebid native ad mapped for the AdMob native view (not served): loads as BaseNativeDelegate. */
public class MappedNativeDelegate extends BaseNativeDelegate {

    public MappedNativeDelegate(String tag, String placementId, AuctionRunner<String> auctionRunner) {
        super(tag, placementId, auctionRunner);
    }
}
