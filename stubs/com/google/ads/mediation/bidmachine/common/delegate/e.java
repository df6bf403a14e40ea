package com.google.ads.mediation.bidmachine.common.delegate;

import nativerequest.NativeAdRequest;

import android.content.Context;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

/**
 * Stand-in for the BidMachine AdMob adapter's waterfall native delegate (not served): a load runs
 * the request's auction through BaseAdDelegate, which hands this native ad to the load callback.
 */
public class e extends BaseAdDelegate<Object> {

    @SuppressWarnings("unchecked")
    public e(String tag, MediationAdLoadCallback<?, ?> adLoadCallback, AuctionRunner<Object> auctionRunner) {
        super(tag, (MediationAdLoadCallback<Object, MediationAdCallback>) adLoadCallback, auctionRunner);
    }

    public void a(Context context, NativeAdRequest adRequest) {
        runAuction(this, adRequest.auctionParams);
    }

    @Override
    public void onLoadComplete() {
    }
}
