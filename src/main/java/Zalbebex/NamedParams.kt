/*
 * Pairs a name with a string map that defaults to null.
 */
package Zalbebex

class NamedParams(val name: String, val params: Map<String, String>? = null)
