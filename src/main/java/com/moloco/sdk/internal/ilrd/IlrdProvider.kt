/*
 * Declares a provider that exposes a model, an untyped payload, a current state as a StateFlow,
 * and a SharedFlow stream of impression events.
 */
package com.moloco.sdk.internal.ilrd

import com.moloco.sdk.IlrdRequest
import com.moloco.sdk.internal.ilrd.model.IlrdModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface IlrdProvider {
    val model: IlrdModel
    val payload: Any
    val state: StateFlow<IlrdState>
    val events: SharedFlow<ImpressionEvent>

    /**
     * Sealed, so each event is exactly one of the two variants below.
     */
    sealed interface ImpressionEvent {
        data class LevelPlay(val impression: IlrdRequest.LevelPlayImpression) : ImpressionEvent
        data class Max(val impression: IlrdRequest.MaxImpression) : ImpressionEvent
    }
}
