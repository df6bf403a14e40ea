/*
 * Memberless interface, usable only to tag implementing types.
 */
package Zalbebex;

public interface Visible {
}
