/*
 * Holds a single global mutable switch, false until some code sets it.
 */
package Alroro;

public abstract class Flags {
    public static boolean enabled = false;
}
