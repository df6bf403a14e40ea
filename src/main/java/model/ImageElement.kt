/*
 * Wraps a single ImageSource so it can be used as an Element.
 */
package model

class ImageElement(
    val image: ImageSource
): Element
