/*
 * Listener for fullscreen ads: load results for AbstractGamFullscreenAd plus show events.
 */
package Calsano;

public interface GamFullscreenAdListener extends GamAdListener<AbstractGamFullscreenAd>, GamShowListener {
}
