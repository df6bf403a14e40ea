/*
 * Declares an empty final class that has no members and cannot be extended.
 */
package Caltavik;

final public class Blank {}
