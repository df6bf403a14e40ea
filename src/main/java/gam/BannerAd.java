/*
 * Abstract InternalAd for banner formats that passes every constructor argument unchanged to
 * InternalAd. Subclasses supply the displayable view through getView, which may return null when
 * no view exists, so callers must check before attaching it.
 */
package gam;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class BannerAd extends InternalAd {

    public BannerAd(@NonNull NetworkParams networkParams,
                    @NonNull TaskExecutor taskExecutor,
                    @NonNull AdsFormat adsFormat,
                    @NonNull Waterfall.Configuration.AdUnit adUnit,
                    @NonNull InternalAdListener internalAdListener) {
        super(networkParams, taskExecutor, adsFormat, adUnit, internalAdListener);
    }

    /**
     * @return the ad view, or <code>null</code> if there is none.
     */
    @Nullable
    public abstract View getView();
}
