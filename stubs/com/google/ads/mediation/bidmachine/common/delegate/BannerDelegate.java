package com.google.ads.mediation.bidmachine.common.delegate;

import bannerparams.BannerLoadParams;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;
import com.google.ads.mediation.bidmachine.common.error.a;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;

import kotlin.Unit;

import sdkerror.SdkError;

/**
 * Stand-in for the BidMachine AdMob adapter's prebid banner delegate (not served): runs the
 * placement's auction; a fill hands this banner, with a plain view, to the load callback, a
 * failure goes to the error reporter.
 */
public class BannerDelegate implements MediationBannerAd {

    public final String tag;
    public final String placementId;
    public final AuctionRunner<String> auctionRunner;
    private View view;

    public BannerDelegate(String tag, String placementId, AuctionRunner<String> auctionRunner) {
        this.tag = tag;
        this.placementId = placementId;
        this.auctionRunner = auctionRunner;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(Context context, BannerLoadParams params) {
        MediationAdLoadCallback callback = params.callback;
        auctionRunner.startAuction(placementId, params.auctionParams, placement -> {
            view = new FrameLayout(context);
            callback.onSuccess(this);
            return Unit.INSTANCE;
        }, error -> {
            new a(tag).a((SdkError) error, callback);
            return Unit.INSTANCE;
        });
    }

    @Override
    public View getView() {
        return view;
    }
}
