package io.bidmachine.rendering.internal

import android.content.Context
import android.view.ViewGroup
import repository.AssetsRepository

/** Stand-in for BidMachine SDK internals (not served): makes the renderer of a placeholder colour, which paints the view with it. */
object RendererFactory {
    @JvmStatic
    fun create(placeholder: Int, context: Context, repository: AssetsRepository): Renderer = object : Renderer {
        override fun render(assetsHolder: Any, view: ViewGroup, animated: Boolean, transition: Renderer.Transition) {
            view.setBackgroundColor(placeholder)
        }

        override fun reset() = Unit
    }
}
