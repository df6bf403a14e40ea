package adapters;

/**
 * Whether the TaurusX SDK has started; AdManager sets it when TaurusXAds.init returns.
 */
public abstract class TaurusXHelper {
    public static boolean initialized = false;
}
