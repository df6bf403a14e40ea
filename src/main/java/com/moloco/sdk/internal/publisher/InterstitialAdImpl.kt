/*
 * Implements InterstitialAd by delegating the FullscreenAd members to a FullscreenAdHolder. It
 * overrides only show and the creation-time property, and both go through that same holder.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener

internal class InterstitialAdImpl(fullscreenAd: FullscreenAdHolder<in InterstitialAdShowListener>) :
    InterstitialAd, FullscreenAd<InterstitialAdShowListener> by fullscreenAd, CreateAdObjectTimeHolder {

    /**
     * Same object as fullscreenAd, cast to the exact listener type; the cast is unchecked because
     * generics are erased.
     */
    private val holder = fullscreenAd as FullscreenAdHolder<InterstitialAdShowListener>

    /**
     * Wraps the listener anew on every call, and a null listener is allowed.
     */
    override fun show(listener: InterstitialAdShowListener?) {
        holder.show(wrapShowListener(listener))
    }

    /**
     * Has no backing field, so reads and writes go straight to the holder.
     */
    override var createAdObjectStartTime: Long
        set(value) { holder.createAdObjectStartTime = value }
        get() = holder.createAdObjectStartTime
}
