/*
 * Offers a static run method whose body is empty, so calling it has no effect.
 */
package Caltavik;

public final class NoOp {
    public static void run() {}
}
