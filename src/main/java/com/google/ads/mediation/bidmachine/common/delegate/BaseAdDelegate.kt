/*
 * Ties one ad load to a mediation load callback: runAuction gives the ad and auction params to the
 * runner together with this delegate's success and failure handlers. A success stores the callback
 * that onSuccess returns, while a load failure or an expiry goes to errorReporter and then to the
 * subclass's onLoadComplete.
 */
package com.google.ads.mediation.bidmachine.common.delegate

import auctionparams.AuctionParams
import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner
import com.google.ads.mediation.bidmachine.common.error.a
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import sdkerror.SdkError

internal abstract class BaseAdDelegate<Ad : Any>(
    val tag: String,
    private val adLoadCallback: MediationAdLoadCallback<Ad, out MediationAdCallback>,
    private val auctionResultHandler: AuctionRunner<Ad>,
) {

    private val errorReporter = a(tag)
    /**
     * Stays null until onAdLoaded runs; it then holds whatever adLoadCallback.onSuccess returned.
     */
    var mediationAdCallback: MediationAdCallback? = null

    fun onAdLoaded(mediationAd: Ad) {
        mediationAdCallback = adLoadCallback.onSuccess(mediationAd)
    }

    fun onAdLoadFailed(bmError: SdkError) {
        errorReporter.a(bmError, adLoadCallback)
        // onLoadComplete follows only a load failure or an expiry, never a successful load.
        onLoadComplete()
    }

    fun onAdShowFailed(
        bmError: SdkError,
        adErrorCallback: ((AdError) -> Unit)? = null,
    ) {
        // Unlike a load failure, a show failure does not trigger onLoadComplete.
        errorReporter.a(
            bmError,
            adErrorCallback
        )
    }

    fun runAuction(
        mediationAd: Ad,
        auctionResult: AuctionParams,
    ) {
        // The method references route the runner's outcome back into onAdLoaded or onAdLoadFailed.
        auctionResultHandler.startAuction(
            mediationAd,
            auctionResult,
            this::onAdLoaded,
            this::onAdLoadFailed
        )
    }

    fun onAdExpired() {
        errorReporter.a(adLoadCallback)
        onLoadComplete()
    }

    /** Called after a load failure or expiry has been reported. */
    abstract fun onLoadComplete()
}
