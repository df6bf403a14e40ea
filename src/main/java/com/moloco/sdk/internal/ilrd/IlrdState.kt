/*
 * Closed set of states: Idle and Loading are singletons, and only Error carries a reason.
 */
package com.moloco.sdk.internal.ilrd

sealed class IlrdState {
    object Idle : IlrdState()
    object Loading : IlrdState()
    data class Error(val reason: String) : IlrdState()
}
