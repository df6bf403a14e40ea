package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Implements [AdShowListener] by forwarding events to the given [listener];
 * events are ignored if the given [listener] is null.
 *
 * @param listener a [AdShowListener] object which is wrapped by [NullSafeAdShowListener].
 */
internal class NullSafeAdShowListener(private val listener: AdShowListener?) : AdShowListener {
    /**
     * Lets code hold one non-null AdShowListener even when no publisher listener was supplied.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        listener?.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        listener?.onAdHidden(molocoAd)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        listener?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        listener?.onAdShowSuccess(molocoAd)
    }
}
