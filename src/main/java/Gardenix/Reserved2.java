/*
 * Empty final class with no members, fields or behavior.
 */
package Gardenix;

public final class Reserved2 {}
