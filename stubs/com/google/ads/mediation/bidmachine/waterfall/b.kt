package com.google.ads.mediation.bidmachine.waterfall

import android.content.Context

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback

import io.bidmachine.AdsType

/**
 * Stand-in for the BidMachine AdMob adapter's waterfall ad base (not served): a load builds the
 * format's request from the load configuration and hands it to the ad.
 */
abstract class b<T>(
    @JvmField val tag: String,
    @JvmField val adsType: AdsType,
    @JvmField val adLoadCallback: MediationAdLoadCallback<*, *>,
    private val requestBuilder: (MediationAdConfiguration) -> T,
) {

    fun loadAd(configuration: MediationAdConfiguration) {
        a(configuration.context, requestBuilder(configuration))
    }

    abstract fun a(context: Context, adRequest: T)
}
