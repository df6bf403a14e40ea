/*
 * Combines banner load results with the shared ad event callbacks.
 */
package gam;

public interface BannerAdCallback extends LoadCallback<BannerAd>, AdCallback {}
