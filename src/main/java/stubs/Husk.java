/*
 * Declares an empty final class with no members or behavior.
 */
package stubs;

final public class Husk {}
