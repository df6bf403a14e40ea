/*
 * Interface with no members, serving only to mark implementing types.
 */
package Zalbebex;

public interface Sized {
}
