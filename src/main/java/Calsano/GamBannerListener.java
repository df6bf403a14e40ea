package Calsano;

/**
 * Combines load results for GamBannerAd with banner events.
 */
public interface GamBannerListener extends GamAdListener<GamBannerAd>, GamBannerEventListener {
}
