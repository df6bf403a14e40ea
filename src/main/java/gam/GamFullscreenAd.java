package gam;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.AdError;
import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;
import unified.UnifiedFullscreenAd;
import unified.UnifiedFullscreenAdCallback;

/**
 * Fullscreen ad loaded through GamNetwork. It keeps the loaded internal ad to show it, with the
 * subclass's callback as the listener of the show.
 */
public abstract class GamFullscreenAd extends UnifiedFullscreenAd {
    @NonNull
    public final GamNetwork gamNetwork;
    @Nullable
    public FullscreenAd internalAd;

    public GamFullscreenAd(@NonNull GamNetwork gamNetwork) {
        this.gamNetwork = gamNetwork;
    }

    @Nullable
    public abstract FullscreenAdCallback getFullscreenAdCallback();

    @Override
    public void show(@NonNull ContextProvider contextProvider,
            @NonNull UnifiedFullscreenAdCallback callback,
            @Nullable RendererConfiguration configuration) {
        FullscreenAd ad = internalAd;
        FullscreenAdCallback showListener = getFullscreenAdCallback();
        if (ad == null || showListener == null) {
            callback.onAdShowFailed(new AdError(AdError.INTERNAL, "GAM ad is not loaded"));
            return;
        }
        Activity activity = contextProvider.getActivity();
        if (activity == null) {
            callback.onAdShowFailed(new AdError(AdError.INTERNAL, "No activity to show the GAM ad"));
            return;
        }
        ad.show(activity, showListener);
    }

    @Override
    public void onDestroy() {
        if (internalAd != null) {
            internalAd.destroy();
            internalAd = null;
        }
    }
}
