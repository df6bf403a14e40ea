/*
 * Final class with no members beyond the implicit public constructor.
 */
package Weldalix;

public final class Hearthstead_2 { }
