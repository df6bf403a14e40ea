package io.bidmachine.rendering.internal

import android.view.ViewGroup

/** Stand-in for BidMachine SDK internals (not served): draws a placeholder onto a view. */
interface Renderer {
    fun render(assetsHolder: Any, view: ViewGroup, animated: Boolean = true, transition: Transition = Transition())

    fun reset()

    /** How a render replaces the last one; the stand-in has no settings. */
    class Transition
}
