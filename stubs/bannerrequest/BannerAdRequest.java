package bannerrequest;

import auctionparams.AuctionParams;

/** Stand-in for the BidMachine SDK's banner request (not served): the auction values it is loaded with. */
public class BannerAdRequest {
    public final AuctionParams auctionParams;

    public BannerAdRequest(AuctionParams auctionParams) {
        this.auctionParams = auctionParams;
    }
}
