/*
 * Combines rewarded load events with fullscreen finish and close events.
 */
package gam;

public interface GamRewardedCallback extends InternalAdLoadListener<InternalRewardedAd>, FullscreenAdCallback {
}
