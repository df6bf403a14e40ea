package settings;

/**
 * Settings shared by the ad layer that the remote config writes while it is parsed.
 */
public final class AdSettings {
    public static String unionId;
}
