/*
 * Native prebid ad like the plain native variant, but its loading goes through a
 * MappedNativeDelegate with this ad's placement ID and a PrebidAuctionRunner. It passes the same
 * name string and native ad type to its superclass. loadAd casts its params to NativeLoadParams
 * before forwarding them.
 */
package com.google.ads.mediation.bidmachine.prebid;

import nativeparams.NativeLoadParams;

import android.content.Context;

import com.google.ads.mediation.bidmachine.common.delegate.BaseNativeDelegate;
import com.google.ads.mediation.bidmachine.common.delegate.MappedNativeDelegate;
import com.google.ads.mediation.bidmachine.prebid.auction.PrebidAuctionRunner;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import io.bidmachine.AdsType;

final class PrebidNativeDelegateAd extends BasePrebidAd {

    /**
     * Typed as the base class, so only the base load API is relied on here.
     */
    public final BaseNativeDelegate delegate;

    public PrebidNativeDelegateAd(MediationAdLoadCallback callback) {
        super("AdMobBMNativePrebidAd", AdsType.Native, callback);
        this.delegate = new MappedNativeDelegate("AdMobBMNativePrebidAd", this.getPlacementId(), new PrebidAuctionRunner());
    }

    public void load(Context context, NativeLoadParams params) {
        this.delegate.load(context, params);
    }

    @Override
    public void loadAd(Context context, Object params) {
        load(context, (NativeLoadParams) params);
    }
}
