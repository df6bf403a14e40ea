package com.google.ads.mediation.bidmachine.common.delegate;

import rewardedrequest.RewardedAdRequest;

import android.content.Context;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;

import sdkerror.SdkError;

/**
 * Stand-in for the BidMachine AdMob adapter's waterfall rewarded delegate (not served): a load runs
 * the request's auction through BaseAdDelegate, which hands this ad to the load callback; the
 * loaded ad shows once, opening and closing at once.
 */
public class f extends BaseAdDelegate<MediationRewardedAd> implements MediationRewardedAd {

    @SuppressWarnings("unchecked")
    public f(String tag, MediationAdLoadCallback<?, ?> adLoadCallback, AuctionRunner<MediationRewardedAd> auctionRunner) {
        super(tag, (MediationAdLoadCallback<MediationRewardedAd, MediationAdCallback>) adLoadCallback, auctionRunner);
    }

    public void a(Context context, RewardedAdRequest adRequest) {
        runAuction(this, adRequest.auctionParams);
    }

    @Override
    public void showAd(Context context) {
        MediationAdCallback callback = getMediationAdCallback();
        if (callback == null) {
            onAdShowFailed(SdkError.Expired, null);
            return;
        }
        setMediationAdCallback(null);
        callback.onAdOpened();
        callback.reportAdImpression();
        callback.onAdClosed();
    }

    @Override
    public void onLoadComplete() {
    }
}
