/*
 * Empty interface declaring no members, usable only as a type tag.
 */
package Zalbebex;

public interface Identifiable {
}
