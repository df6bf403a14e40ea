/*
 * Declares a final class with no members that cannot be subclassed.
 */
package gam;

public final class Constants {
}
