/*
 * Declares a final class with an empty body and no state.
 */
package Caltavik;

final public class Token {}
