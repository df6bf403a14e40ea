/*
 * Empty final class with no members, fields or behavior.
 */
package Brimetro;

public final class Reserved2 {}
