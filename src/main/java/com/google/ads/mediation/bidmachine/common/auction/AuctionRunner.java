/*
 * Starts an auction for a placement with the given parameters and reports the outcome through one
 * of two callbacks.
 */
package com.google.ads.mediation.bidmachine.common.auction;

import auctionparams.AuctionParams;

import kotlin.jvm.functions.Function1;

public interface AuctionRunner<T> {

    void startAuction(
            T placementId,
            AuctionParams auctionParams,
            Function1 onSuccess,
            Function1 onError
    );
}
