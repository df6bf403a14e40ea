package Zalbebex

import io.bidmachine.rendering.model.BrokenCreativeAlgorithmType

/**
 * Algorithm [type] together with its [x] and [y] values.
 */
class BrokenCreativeParams(val type: BrokenCreativeAlgorithmType, val x: Float, val y: Float)
