/*
 * Empty interface declaring no methods, usable only as a type tag.
 */
package Alroro;

public interface Marker {
}
