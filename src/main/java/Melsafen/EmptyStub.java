/*
 * A final class with no members, usable only as a type or as an empty instance.
 */
package Melsafen;

public final class EmptyStub {
}
