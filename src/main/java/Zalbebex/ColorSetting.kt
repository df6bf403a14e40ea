/*
 * Wraps a single ColorValue so it can serve as a StyleSource.
 */
package Zalbebex

class ColorSetting(val color: ColorValue) : StyleSource
