/*
 * Carries only a name, usable wherever a StyleSource is expected.
 */
package Zalbebex

class NamedValue(val name: String) : StyleSource
