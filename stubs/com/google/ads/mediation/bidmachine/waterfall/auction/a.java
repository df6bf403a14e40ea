package com.google.ads.mediation.bidmachine.waterfall.auction;

import auctionparams.AuctionParams;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;

import kotlin.jvm.functions.Function1;

import sdkerror.SdkError;

/**
 * Stand-in for the BidMachine SDK auction behind the AdMob adapter (an ad service, not rebuilt):
 * a request that carries a price fills at it and hands back the ad; without one it is no fill.
 */
public class a<T> implements AuctionRunner<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void startAuction(T ad, AuctionParams auctionParams, Function1 onSuccess, Function1 onError) {
        if (auctionParams.values.get("price") != null) {
            onSuccess.invoke(ad);
        } else {
            onError.invoke(new SdkError(103, "No fill"));
        }
    }
}
