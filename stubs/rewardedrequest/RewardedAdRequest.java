package rewardedrequest;

import auctionparams.AuctionParams;

/** Stand-in for the BidMachine SDK's rewarded request (not served): the auction values it is loaded with. */
public class RewardedAdRequest {
    public final AuctionParams auctionParams;

    public RewardedAdRequest(AuctionParams auctionParams) {
        this.auctionParams = auctionParams;
    }
}
