package nativerequest;

import auctionparams.AuctionParams;

/** Stand-in for the BidMachine SDK's native request (not served): the auction values it is loaded with. */
public class NativeAdRequest {
    public final AuctionParams auctionParams;

    public NativeAdRequest(AuctionParams auctionParams) {
        this.auctionParams = auctionParams;
    }
}
