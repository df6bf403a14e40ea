package gam;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import errors.AdError;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import util.ThreadUtils;
import utils.Logger;

public abstract class FullscreenAd extends InternalAd {

    public FullscreenAd(@NonNull NetworkParams networkParams,
                        @NonNull TaskExecutor taskExecutor,
                        @NonNull AdsFormat adsFormat,
                        @NonNull Waterfall.Configuration.AdUnit adUnit,
                        @NonNull InternalAdListener internalAdListener) {
        super(networkParams, taskExecutor, adsFormat, adUnit, internalAdListener);
    }

    /**
     * Shows the loaded ad on the UI thread. Failures are reported to the show listener.
     *
     * @param activity     activity used to show the ad.
     * @param showListener listener notified if showing fails.
     */
    public final void show(@NonNull Activity activity, @NonNull FullscreenAdCallback showListener) {
        // This always posts to the UI thread, so showAd runs there as its @UiThread annotation
        // requires.
        ThreadUtils.runOnUiThread(() -> {
            try {
                // The state becomes Showing before showAd runs. If showAd throws, only the
                // listener is told here.
                FullscreenAd.this.setState(InternalAd.State.Showing);
                FullscreenAd.this.showAd(activity, showListener);
            } catch (Throwable t) {
                Logger.logException(t);
                showListener.onAdShowFailed(AdError.fromException(
                        "Exception showing InternalAd object", t));
            }
        });
    }

    /**
     * Shows the loaded ad.
     *
     * @param activity   activity used to show the ad.
     * @param showResult listener notified if showing fails.
     * @throws Throwable if showing the ad fails.
     */
    @UiThread
    public abstract void showAd(@NonNull Activity activity,
                                @NonNull final FullscreenAdCallback showResult) throws Throwable;

}
