package mediation;

/**
 * The "fb_config" answer as FbConfigCallback keeps it: the ad limit and the flag (the flag is also
 * stored under "fb_config").
 */
public final class FbConfig {
    public static int adLimit;
    public static boolean flag;
}
