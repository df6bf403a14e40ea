/*
 * Declares a final class with no members; only its type is usable.
 */
package Caltavik;

final public class Sentinel {}
