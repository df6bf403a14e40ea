package Zalbebex

/**
 * A Fill that paints with a gradient.
 */
class GradientPaint(val gradient: Gradient) : Fill
