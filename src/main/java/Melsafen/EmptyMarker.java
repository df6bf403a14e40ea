/*
 * Declares no fields or methods, so instances carry no state at all.
 */
package Melsafen;

public final class EmptyMarker {
}
