/*
 * Builds the view tree for one ad phase. show replaces any previous root with a FrameLayout
 * painted by the phase's renderer or its background. It then fills an ads container and a controls
 * container with element views and inserts the root into the host container. Elements attached
 * into the ads container are tracked in adForms, and removing the last one re-renders the
 * placeholder. clear tears the tree down and is also the first step of show.
 */
package io.bidmachine.rendering.internal

import adform.AdForm
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import entities.AdPhaseParams
import io.bidmachine.rendering.internal.view.ElementsContainer
import repository.AssetsRepository
import support.ViewExtensions
import utils.ViewUtils
import utils.detachFromParent

internal class PhaseLayout(
    val assetsHolder: Any,
    context: Context,
    repository: AssetsRepository,
    val adPhaseParams: AdPhaseParams
) {
    companion object

    var rootLayout: ViewGroup? = null
    var adsContainerId = View.NO_ID
    val adForms = HashSet<Any>()

    /**
     * Created once from the placeholder payload with the application context; null when the phase
     * has no placeholder, in which case show applies the background instead.
     */
    val renderer = adPhaseParams.placeholder()?.let { payload ->
        RendererFactory.create(payload, context.applicationContext, repository)
    }

    fun show(
        rootContainer: ViewGroup,
        container: ViewGroup,
        ads: List<AdElement>,
        controls: List<AdElement>
    ): Boolean {
        val ctx = container.context

        // Destroy existing views and create a new root.
        clear()
        val rootLayout = FrameLayout(ctx).also { layout ->
            layout.id = ViewUtils.generateViewId()
        }
        renderer?.let { r ->
            // Map the assets holder onto the newly created view.
            r.render(assetsHolder, rootLayout)
        } ?: run {
            // Set the placeholder background.
            ViewExtensions.applyBackground(rootLayout, adPhaseParams.background())
        }
        this.rootLayout = rootLayout

        // Build and add the ads container.
        adsContainerId = ViewUtils.generateViewId()
        val adsContainer = ElementsContainer(ctx).also { layout ->
            layout.id = adsContainerId
            layout.tag = "ads"
        }
        ads.forEach { adElement ->
            addElement(ctx, rootContainer, adsContainer, ads, adElement)
        }
        this.rootLayout?.addView(adsContainer, ViewUtils.matchParentParams())

        // Build and add the controls container.
        val controlsContainer = ElementsContainer(ctx).also { layout ->
            layout.tag = "controls"
        }
        controls.forEach { adElement ->
            addElement(ctx, rootContainer, controlsContainer, controls, adElement)
        }
        this.rootLayout?.addView(controlsContainer, ViewUtils.matchParentParams())

        // Insert the root layout below the container's other children.
        container.addView(this.rootLayout, 0, ViewUtils.matchParentParams())
        return true
    }

    fun clear() {
        renderer?.reset()
        adForms.clear()
        adsContainerId = View.NO_ID
        rootLayout?.let { layout ->
            layout.removeAllViews()
            layout.detachFromParent()
        }
        rootLayout = null
    }

    fun removeAdForm(adForm: AdForm) {
        adForms.remove(adForm)
        // Once the last tracked ad element is gone, the renderer redraws onto the root without
        // animation.
        if (adForms.isEmpty()) {
            refreshRenderer()
        }
    }

    fun refreshRenderer() {
        val rootLayout = rootLayout
        // Does nothing before show or after clear, when rootLayout is null, or when the phase has
        // no renderer.
        if (rootLayout != null && renderer != null) {
            renderer.render(assetsHolder, rootLayout, animated = false, transition = Renderer.Transition())
        }
    }

    fun addElement(
        context: Context,
        rootContainer: ViewGroup,
        elementsContainer: ElementsContainer,
        adElements: List<AdElement>,
        adElement: AdElement
    ) {
        adElement.view()?.let { view ->

            val viewSpacing = adElement.params().spacing()
            // A non-positive size means fill the parent: a spacing width of 0 gives MATCH_PARENT,
            // while 120 stays 120.
            val elementWidth = viewSpacing.width(context)
                .takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
            val elementHeight = viewSpacing.height(context)
                .takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
            val lp = ElementsContainer.LayoutParams(elementWidth, elementHeight).apply {
                // Positioning receives the whole element list alongside this element's spacing.
                applyPosition(context, viewSpacing, adElements)
            }

            elementsContainer.addView(view, lp)
            // The view stays in the container even if attach throws; the error is reported and the
            // element is then not added to adForms.
            try {
                adElement.attach(rootContainer)

                // If it's an ad view, add it to the list.
                if (elementsContainer.id == adsContainerId) {
                    adForms.add(adElement)
                }
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }
}
