/*
 * Holds one parsed ad-unit configuration: the ad format, the GAM units and a cache size, as built
 * by GamConfigParser.
 */
package Calsano;

import androidx.annotation.NonNull;

import gam.GamUnitData;

import io.bidmachine.AdsFormat;

import java.util.List;

public class AdUnitConfig {

    @NonNull
    public final AdsFormat format;
    public final int cacheSize;
    @NonNull
    public final List<GamUnitData> units;

    /**
     * The caller's list is stored as is, not copied, so later changes to that list show through
     * units.
     */
    public AdUnitConfig(@NonNull AdsFormat format, @NonNull List<GamUnitData> units, int cacheSize) {
        this.format = format;
        this.cacheSize = cacheSize;
        this.units = units;
    }

    @NonNull
    public AdsFormat getFormat() {
        return format;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    @NonNull
    public List<GamUnitData> getUnits() {
        return units;
    }
}
