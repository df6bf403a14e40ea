/*
 * Ordered log levels with threshold checks; each check passes for its own level and any higher
 * one.
 */
package Welmevel;

import io.flutter.plugin.common.MethodCall;

public class LogLevels {
    public static final int NONE = 0;
    public static final int BASIC = 1;
    public static final int VERBOSE = 2;

    public static Integer getLogLevel(MethodCall call) {
        // Reads the Flutter call's "logLevel" argument, which is null when absent.
        return call.argument("logLevel");
    }

    public static boolean isBasicEnabled(int logLevel) {
        return logLevel >= BASIC;
    }

    public static boolean isVerboseEnabled(int logLevel) {
        return logLevel >= VERBOSE;
    }
}
