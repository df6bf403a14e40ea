package Alroro;

/**
 * The SDK's logger. It logs only while debug is on (Flags.enabled, set from the init config).
 */
public final class SdkLogger {
    public static SdkLogger instance;

    public static SdkLogger getInstance() {
        if (instance == null) {
            synchronized (SdkLogger.class) {
                if (instance == null) {
                    instance = new SdkLogger();
                }
            }
        }
        return instance;
    }

    public static boolean isEnabled() {
        return Flags.enabled;
    }
}
