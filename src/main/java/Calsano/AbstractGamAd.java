package Calsano;

import errors.AdError;

import utils.Logger;
import utils.Utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.bidmachine.AdsFormat;

public abstract class AbstractGamAd extends BaseGamAd {

    public AbstractGamAd(@NonNull GamLoader loader, @NonNull AdsFormat adFormat, @NonNull GamUnitData gamUnitData) {
        super(loader, adFormat, gamUnitData);
    }

    public final void show(@NonNull Activity activity, @NonNull GamShowListener showListener) {
        // The block goes through Utils.onUiThread because doShow is marked @UiThread.
        Utils.onUiThread(() -> {
            try {
                // State is set to Showing before doShow, so it stays Showing even when doShow
                // throws.
                setState(BaseGamAd.State.Showing);
                doShow(activity, showListener);
            } catch (Throwable t) {
                Logger.logException(t);
                showListener.onShowFailed(AdError.fromException(
                        "Exception showing InternalGAM object", t));
            }
        });
    }

    @UiThread
    public abstract void doShow(@NonNull Activity activity,
                                   @NonNull GamShowListener showListener) throws Throwable;

}
