/*
 * A Fill that paints with the given Gradient, stored unchanged.
 */
package Zalbebex

import model.Gradient

class GradientPaint(val gradient: Gradient) : Fill
