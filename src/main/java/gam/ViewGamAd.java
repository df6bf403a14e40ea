/*
 * Abstract GAM ad whose content is a view: it passes constructor arguments to the base ad and adds
 * getView, which may return null.
 */
package gam;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;

public abstract class ViewGamAd extends InternalGamAd {
    
    public ViewGamAd(
            @NonNull GamLoader gamLoader,
            @NonNull AdsFormat adsFormat,
            @NonNull GamUnitData gamUnitData
    ) {
        super(gamLoader, adsFormat, gamUnitData);
    }
    
    @Nullable
    public abstract View getView();
    
}
