/*
 * Immutable bundle of animation timing, looping, direction, stop condition, amplitude and the
 * detection algorithms it uses.
 */
package Zalbebex

import io.bidmachine.rendering.model.StopDetectorAfter

class AnimationConfig(
    val duration: Long,
    val speed: Double,
    val looping: Boolean,
    val reversed: Boolean,
    val stopAfter: StopDetectorAfter,
    val amplitude: Double,
    val algorithms: List<DetectionAlgorithm>
)
