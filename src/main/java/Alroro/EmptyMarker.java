/*
 * Member-less interface that serves only as a type to implement or test against.
 */
package Alroro;

public interface EmptyMarker {
}
