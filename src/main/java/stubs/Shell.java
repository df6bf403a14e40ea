/*
 * Declares a final class whose body is empty; it cannot be subclassed.
 */
package stubs;

final public class Shell {}
