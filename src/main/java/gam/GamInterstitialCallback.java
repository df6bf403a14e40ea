/*
 * Combines interstitial load events with fullscreen finish and close events.
 */
package gam;

public interface GamInterstitialCallback extends InternalAdLoadListener<InternalInterstitialAd>, FullscreenAdCallback {
}
