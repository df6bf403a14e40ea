/*
 * Declares an empty final class that nothing can extend or configure.
 */
package Caltavik;

final public class Stub {}
