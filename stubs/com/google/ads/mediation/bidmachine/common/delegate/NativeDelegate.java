package com.google.ads.mediation.bidmachine.common.delegate;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;

/** Stand-in for the BidMachine AdMob adapter's prebid native ad (not served): loads as BaseNativeDelegate. */
public class NativeDelegate extends BaseNativeDelegate {

    public NativeDelegate(String tag, String placementId, AuctionRunner<String> auctionRunner) {
        super(tag, placementId, auctionRunner);
    }
}
