package com.google.ads.mediation.bidmachine.common.delegate;

import interstitialrequest.InterstitialAdRequest;

import android.content.Context;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;

import sdkerror.SdkError;

/**
 * Stand-in for the BidMachine AdMob adapter's waterfall interstitial delegate (not served): a load runs
 * the request's auction through BaseAdDelegate, which hands this ad to the load callback; the
 * loaded ad shows once, opening and closing at once.
 */
public class d extends BaseAdDelegate<MediationInterstitialAd> implements MediationInterstitialAd {

    @SuppressWarnings("unchecked")
    public d(String tag, MediationAdLoadCallback<?, ?> adLoadCallback, AuctionRunner<MediationInterstitialAd> auctionRunner) {
        super(tag, (MediationAdLoadCallback<MediationInterstitialAd, MediationAdCallback>) adLoadCallback, auctionRunner);
    }

    public void a(Context context, InterstitialAdRequest adRequest) {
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
