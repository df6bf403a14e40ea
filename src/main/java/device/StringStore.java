package device;

/**
 * The strings DeviceInfo keys its preferences and reports by. Each stored string equals its own
 * key, as data/Constants lists them.
 */
public final class StringStore {
    public static String get(String key) {
        return key;
    }
}
