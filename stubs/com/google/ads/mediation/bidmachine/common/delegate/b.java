package com.google.ads.mediation.bidmachine.common.delegate;

import bannerrequest.BannerAdRequest;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;

/**
 * Stand-in for the BidMachine AdMob adapter's waterfall banner delegate (not served): a load runs
 * the request's auction through BaseAdDelegate, which hands this banner, with a plain view, to the
 * load callback.
 */
public class b extends BaseAdDelegate<MediationBannerAd> implements MediationBannerAd {

    private View view;

    @SuppressWarnings("unchecked")
    public b(String tag, MediationAdLoadCallback<?, ?> adLoadCallback, AuctionRunner<MediationBannerAd> auctionRunner) {
        super(tag, (MediationAdLoadCallback<MediationBannerAd, MediationAdCallback>) adLoadCallback, auctionRunner);
    }

    public void a(Context context, BannerAdRequest adRequest) {
        view = new FrameLayout(context);
        runAuction(this, adRequest.auctionParams);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onLoadComplete() {
        view = null;
    }
}
