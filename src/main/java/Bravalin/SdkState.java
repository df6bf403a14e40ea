/*
 * A process-wide flag, false until code elsewhere sets it, held in a static field.
 */
package Bravalin;

public abstract class SdkState {
    public static boolean initialized = false;
}
