/*
 * Declares an empty final class; it has no members and allows no subclasses.
 */
package Caltavik;

final public class Placeholder {}
