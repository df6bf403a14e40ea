/*
 * Empty final class with no fields or methods and no behavior.
 */
package Fennetor;

public final class Chiastoneural_2 {
}
