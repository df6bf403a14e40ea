package nativeparams;

import auctionparams.AuctionParams;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

/** Stand-in for the BidMachine AdMob adapter's load params (not served): a prebid native load's callback and auction values. */
public class NativeLoadParams {
    public final MediationAdLoadCallback<?, ?> callback;
    public final AuctionParams auctionParams;

    public NativeLoadParams(MediationAdLoadCallback<?, ?> callback, AuctionParams auctionParams) {
        this.callback = callback;
        this.auctionParams = auctionParams;
    }
}
