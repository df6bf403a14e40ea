/*
 * Tracks whether the whole app process is in the foreground and exposes it as a read-only
 * StateFlow. register() attaches this singleton to the process lifecycle once, after which onStart
 * and onStop flip the flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
public object AppForegroundObserver : DefaultLifecycleObserver {
    private var registered: Boolean = false

    /**
     * Starts true, so collectors see foreground until the first onStop, even before register() is
     * called.
     */
    private val foregroundFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    public val foreground: StateFlow<Boolean> get() = foregroundFlow

    public fun register() {
        if (registered) return
        // Lifecycle.addObserver expects the main thread, so register() must be called there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registered = true
    }

    override fun onStart(owner: LifecycleOwner) {
        foregroundFlow.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foregroundFlow.value = false
    }
}
