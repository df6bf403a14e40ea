package interstitialrequest;

import auctionparams.AuctionParams;

/** Stand-in for the BidMachine SDK's interstitial request (not served): the auction values it is loaded with. */
public class InterstitialAdRequest {
    public final AuctionParams auctionParams;

    public InterstitialAdRequest(AuctionParams auctionParams) {
        this.auctionParams = auctionParams;
    }
}
