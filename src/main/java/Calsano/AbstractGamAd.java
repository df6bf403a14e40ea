/*
 * Base for ads shown from an Activity. show posts its work to the UI thread, sets the state to
 * Showing and then calls the subclass's doShow. Any Throwable from either step is logged and
 * passed to onAdShowFailed on the given callback instead of escaping, so doShow implementations
 * may throw freely.
 */
package Calsano;

import errors.AdError;

import gam.FullscreenAdCallback;
import gam.GamLoader;
import gam.GamUnitData;
import gam.InternalGamAd;
import util.ThreadUtils;
import utils.Logger;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.bidmachine.AdsFormat;

public abstract class AbstractGamAd extends InternalGamAd {

    public AbstractGamAd(@NonNull GamLoader loader, @NonNull AdsFormat adFormat, @NonNull GamUnitData gamUnitData) {
        super(loader, adFormat, gamUnitData);
    }

    /**
     * Declared final so subclasses can't bypass the thread switch and the catch below; their only
     * hook is doShow.
     */
    public final void show(@NonNull Activity activity, @NonNull FullscreenAdCallback showListener) {
        // The block goes through ThreadUtils.runOnUiThread because doShow is marked @UiThread.
        ThreadUtils.runOnUiThread(() -> {
            try {
                setState(InternalGamAd.State.Showing);
                doShow(activity, showListener);
            } catch (Throwable t) {
                Logger.logException(t);
                showListener.onAdShowFailed(AdError.fromException(
                        "Exception showing InternalGAM object", t));
            }
        });
    }

    @UiThread
    public abstract void doShow(@NonNull Activity activity,
                                   @NonNull FullscreenAdCallback showListener) throws Throwable;

}
