package com.google.ads.mediation.bidmachine.prebid.auction;

/**
 * Stand-in for the BidMachine AdMob adapter's prebid auction (not served): the prebid line item's
 * price stands for the bid won earlier for the placement, which the SDK's auction stand-in fills.
 */
public class PrebidAuctionRunner extends com.google.ads.mediation.bidmachine.waterfall.auction.a<String> {
}
