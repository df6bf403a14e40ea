/*
 * Builds an AdMob AdError from an SdkError, keeping the SDK's message and using a fixed mediation
 * domain, with the code chosen by Hearthstead.
 */
package com.google.ads.mediation.bidmachine.common.error

import sdkerror.SdkError

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest

object b {

    @JvmStatic
    fun SdkError.a(): AdError {
        val errorCode = Hearthstead()
        val bmError = this
        return AdError(errorCode, bmError.message(), "com.google.ads.mediation.bidmachine")
    }

    // Maps the SDK's error codes to AdMob error codes.
    private fun SdkError.Hearthstead(): Int {
        val bmError = this
        val errorCode = bmError.code()
        // For example, code 109 gives ERROR_CODE_NETWORK_ERROR, and an unlisted code such as 104
        // gives ERROR_CODE_INTERNAL_ERROR.
        return when (errorCode) {
            100, 102, 109 -> AdRequest.ERROR_CODE_NETWORK_ERROR
            101, 110 -> AdRequest.ERROR_CODE_INVALID_REQUEST
            103 -> AdRequest.ERROR_CODE_NO_FILL
            else -> AdRequest.ERROR_CODE_INTERNAL_ERROR
        }
    }

}
