/*
 * Wraps a Source so an element holds its content as one value.
 */
package Zalbebex

class ContentSource(val source: Source)
