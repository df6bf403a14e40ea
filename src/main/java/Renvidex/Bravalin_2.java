/*
 * Declares an empty final class with no fields or methods of its own.
 */
package Renvidex;

public final class Bravalin_2 {
}
