/*
 * Banner ad for the prebid flow that hands loading and view retrieval to a BannerDelegate. That
 * delegate runs its auction through a PrebidAuctionRunner for this ad's placement ID. loadAd casts
 * its untyped params to BannerLoadParams and forwards them, and getView returns whatever view the
 * delegate holds.
 */
package com.google.ads.mediation.bidmachine.prebid;

import bannerparams.BannerLoadParams;

import android.content.Context;
import android.view.View;

import com.google.ads.mediation.bidmachine.common.delegate.BannerDelegate;
import com.google.ads.mediation.bidmachine.prebid.auction.PrebidAuctionRunner;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;

import io.bidmachine.AdsType;

final class PrebidBannerAd extends BasePrebidAd implements MediationBannerAd {

    public final BannerDelegate delegate;

    public PrebidBannerAd(MediationAdLoadCallback callback) {
        super("AdMobBMBannerPrebidAd", AdsType.Banner, callback);
        // The superclass constructor has already run here, so getPlacementId is available.
        this.delegate = new BannerDelegate("AdMobBMBannerPrebidAd", this.getPlacementId(), new PrebidAuctionRunner());
    }

    public void load(Context context, BannerLoadParams params) {
        this.delegate.load(context, params);
    }

    @Override
    public void loadAd(Context context, Object params) {
        // Params of any other type throw ClassCastException.
        load(context, (BannerLoadParams) params);
    }

    @Override
    public View getView() {
        return this.delegate.getView();
    }
}
