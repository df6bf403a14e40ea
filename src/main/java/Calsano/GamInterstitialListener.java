/*
 * Has the same shape as the fullscreen listener: AbstractGamFullscreenAd load results together
 * with show events.
 */
package Calsano;

public interface GamInterstitialListener extends GamAdListener<AbstractGamFullscreenAd>, GamShowListener {
}
