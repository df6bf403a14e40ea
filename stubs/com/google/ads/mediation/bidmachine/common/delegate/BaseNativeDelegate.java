package com.google.ads.mediation.bidmachine.common.delegate;

import nativeparams.NativeLoadParams;

import android.content.Context;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;
import com.google.ads.mediation.bidmachine.common.error.a;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import kotlin.Unit;

import sdkerror.SdkError;

/**
 * Stand-in for the BidMachine AdMob adapter's prebid native delegate (not served): runs the
 * placement's auction; a fill hands this native ad to the load callback, a failure goes to the
 * error reporter.
 */
public abstract class BaseNativeDelegate {

    public final String tag;
    public final String placementId;
    public final AuctionRunner<String> auctionRunner;

    public BaseNativeDelegate(String tag, String placementId, AuctionRunner<String> auctionRunner) {
        this.tag = tag;
        this.placementId = placementId;
        this.auctionRunner = auctionRunner;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(Context context, NativeLoadParams params) {
        MediationAdLoadCallback callback = params.callback;
        auctionRunner.startAuction(placementId, params.auctionParams, placement -> {
            callback.onSuccess(this);
            return Unit.INSTANCE;
        }, error -> {
            new a(tag).a((SdkError) error, callback);
            return Unit.INSTANCE;
        });
    }
}
