/*
 * A Source whose content is the given XML text, kept as a string.
 */
package Zalbebex

class XmlSource(val xml: String) : Source
