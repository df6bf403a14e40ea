/*
 * Holds a VAST ad's start, complete and error tracker lists and hands them to vastTracker. After
 * the start and complete lists are sent they are set to null, so later calls do nothing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ScalePulseAnimator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.createVastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastError

internal class TrackingQueue(
    private var startTrackers: List<String>?,
    private var completeTrackers: List<String>?,
    private val errorTrackers: List<String>?,
    private val vastTracker: ScalePulseAnimator = createVastTracker()
) {

    // Start and complete trackers fire only once; error trackers may fire repeatedly.
    fun sendStart(): Boolean {
        // Returns true only on the first call that finds a non-null list, so the caller can tell
        // whether start was reported just now.
        startTrackers?.let {
            vastTracker.track(it)
            startTrackers = null
            return true
        }

        return false
    }

    fun sendComplete() {
        completeTrackers?.let {
            vastTracker.track(it)
            completeTrackers = null
        }
    }

    /**
     * On each call the same list is passed, together with the optional error.
     */
    fun sendError(error: VastError? = null) {
        errorTrackers?.let {
            vastTracker.track(it, error)
        }
    }
}
