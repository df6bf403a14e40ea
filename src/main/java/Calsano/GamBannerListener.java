/*
 * Joins ViewGamAd load results and GAM ad events into one banner listener type.
 */
package Calsano;

import gam.GamAdEventListener;
import gam.ViewGamAd;

public interface GamBannerListener extends GamAdListener<ViewGamAd>, GamAdEventListener {
}
