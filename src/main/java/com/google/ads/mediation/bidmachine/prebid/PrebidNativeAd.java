/*
 * Native ad for the prebid flow that passes loading to a NativeDelegate built with this ad's
 * placement ID and a PrebidAuctionRunner. The untyped loadAd entry point casts its params to
 * NativeLoadParams before forwarding them.
 */
package com.google.ads.mediation.bidmachine.prebid;

import nativeparams.NativeLoadParams;

import android.content.Context;

import com.google.ads.mediation.bidmachine.common.delegate.NativeDelegate;
import com.google.ads.mediation.bidmachine.prebid.auction.PrebidAuctionRunner;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import io.bidmachine.AdsType;

final class PrebidNativeAd extends BasePrebidAd {

    public final NativeDelegate delegate;

    public PrebidNativeAd(MediationAdLoadCallback callback) {
        super("AdMobBMNativePrebidAd", AdsType.Native, callback);
        this.delegate = new NativeDelegate("AdMobBMNativePrebidAd", this.getPlacementId(), new PrebidAuctionRunner());
    }

    public void load(Context context, NativeLoadParams params) {
        this.delegate.load(context, params);
    }

    @Override
    public void loadAd(Context context, Object params) {
        // Any params that are not NativeLoadParams throw ClassCastException.
        load(context, (NativeLoadParams) params);
    }
}
