/*
 * Declares a final class with an empty body; it carries no state or behavior.
 */
package Caltavik;

final public class Marker {}
