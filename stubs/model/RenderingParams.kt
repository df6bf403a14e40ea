// Stand-in for BidMachine SDK internals (not served): the ad-config and text-style values that
// model.AdConfig and model.TextParams name; model's element, method and spacing types join the built ones.
package model

import android.view.View
import android.view.ViewGroup
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.EventType
import utils.dpToPx

typealias Background = BackgroundConfig

typealias AdElement = Zalbebex.AdElementConfig

typealias MethodParams = entities.MethodParams

/** A marker for the parts of a rendered ad. */
interface Element

/** What an event of a source runs, by its name. */
class EventAction(val name: String)

/** The actions that an event of a named source runs. */
class EventParams(val source: String, val eventType: EventType, val actions: List<EventAction>)

class AnimationParams(val type: AnimationEventType)

/** A border in pixels. */
class Border(val width: Int, val color: Int)

/** Sets a spacing, in dp, as the margins of a view whose layout params take margins. */
object SpacingHelper {
    @JvmStatic
    fun applySpacing(view: View, spacing: Spacing?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val context = view.context
        params.setMargins(
            context.dpToPx(spacing?.left ?: 0f),
            context.dpToPx(spacing?.top ?: 0f),
            context.dpToPx(spacing?.right ?: 0f),
            context.dpToPx(spacing?.bottom ?: 0f),
        )
        view.layoutParams = params
    }
}
