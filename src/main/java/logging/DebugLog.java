/*
 * Holds three static logging flags and an empty, deprecated log method.
 */
package logging;

public class DebugLog {

    public static boolean verboseLogging;
    public static boolean debugLogging;
    public static boolean traceLogging;

    @Deprecated
    public static void log(String tag, String message) {
    }
}
