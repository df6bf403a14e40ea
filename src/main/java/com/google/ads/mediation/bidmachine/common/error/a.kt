/*
 * Turns SDK errors into AdMob AdError values through the b.a extension, logs each one as a warning
 * under the given tag, and passes it to a load callback or to an optional error lambda.
 */
package com.google.ads.mediation.bidmachine.common.error

import sdkerror.SdkError

import android.util.Log

import com.google.ads.mediation.bidmachine.common.error.b.a
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback

class a(@JvmField val tag: String) {

    private fun Hearthstead(bmError: SdkError, adLoadCallback: MediationAdLoadCallback<*, *>) {
        val adError = bmError.a()
        Log.w(tag, adError.message)
        adLoadCallback.onFailure(adError)
    }

    fun a(adLoadCallback: MediationAdLoadCallback<*, *>) {
        // An expiry is reported through the same conversion and logging path as any other
        // SdkError.
        Hearthstead(SdkError.Expired, adLoadCallback)
    }

    fun a(bmError: SdkError, adLoadCallback: MediationAdLoadCallback<*, *>) {
        Hearthstead(bmError, adLoadCallback)
    }

    fun a(bmError: SdkError, onError: ((AdError) -> Unit)?) {
        val adError = bmError.a()
        Log.w(tag, adError.message)
        // When onError is null, the error is only logged.
        onError?.invoke(adError)
    }

}
