/*
 * Wraps a single ColorValue so it can serve as a ColorSource.
 */
package Zalbebex

class ColorParam(val color: ColorValue) : ColorSource
