/*
 * Marker base for fullscreen ads; it adds nothing to AbstractGamAd and only passes the loader,
 * format and unit data up.
 */
package Calsano;

import androidx.annotation.NonNull;

import gam.GamLoader;
import gam.GamUnitData;
import io.bidmachine.AdsFormat;

public abstract class AbstractGamFullscreenAd extends AbstractGamAd {

    public AbstractGamFullscreenAd(@NonNull GamLoader loader, @NonNull AdsFormat adFormat, @NonNull GamUnitData gamUnitData) {
        super(loader, adFormat, gamUnitData);
    }

}
