package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.scheduling.MainThreadScheduler
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener

/**
 * Delivers the initialization status to this listener through [MainThreadScheduler].
 *
 * @param initStatus The [MolocoInitStatus] to be sent to the [MolocoInitializationListener].
 */
internal fun MolocoInitializationListener.postInitStatus(initStatus: MolocoInitStatus) {
    // The callback runs when MainThreadScheduler executes this block, not necessarily before this
    // function returns.
    MainThreadScheduler.schedule {
        onMolocoInitializationStatus(initStatus)
    }
}
