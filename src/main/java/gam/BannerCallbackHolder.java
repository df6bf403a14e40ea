package gam;

/**
 * Joins banner load results and shared ad events in one listener type.
 */
public interface BannerCallbackHolder extends InternalAdLoadListener<InternalBannerAd>, UnifiedAdCallback {
}
