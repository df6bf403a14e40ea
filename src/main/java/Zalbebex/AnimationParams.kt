/*
 * Describes one animation triggered by an event: its style, optional function type, duration and
 * optional direction.
 */
package Zalbebex

import io.bidmachine.rendering.model.AnimationDirectionType
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.AnimationFunctionType
import io.bidmachine.rendering.model.AnimationStyleType

class AnimationParams(
    val event: AnimationEventType,
    val style: AnimationStyleType,
    val functionType: AnimationFunctionType?,
    val duration: Long,
    val direction: AnimationDirectionType?
) {

    /**
     * Computed on each read; a null direction yields Left, so callers never get null here.
     */
    val directionOrDefault: AnimationDirectionType
        get() = direction ?: AnimationDirectionType.Left
}
