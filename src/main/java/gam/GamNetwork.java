package gam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Calsano.AbstractGamFullscreenAd;
import errors.AdError;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

/**
 * The GAM network: hands the unified ads the GAM ads that its loader preloaded, one per network
 * ad unit, and has the loader preload the next.
 */
public class GamNetwork {
    @NonNull
    public final GamLoader gamLoader;
    @NonNull
    public final NetworkParams networkParams;
    @NonNull
    public final TaskExecutor taskExecutor;

    public GamNetwork(@NonNull GamLoader gamLoader,
                      @NonNull NetworkParams networkParams,
                      @NonNull TaskExecutor taskExecutor) {
        this.gamLoader = gamLoader;
        this.networkParams = networkParams;
        this.taskExecutor = taskExecutor;
    }

    public void loadBannerAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull BannerCallbackHolder callback) {
        InternalGamAd gamAd = takeAd(networkAdUnit, AdsFormat.Banner);
        if (!(gamAd instanceof ViewGamAd)) {
            callback.onAdLoadFailed(noFill(networkAdUnit));
            return;
        }
        new InternalBannerAd(networkParams, taskExecutor, networkAdUnit.getAdUnit(),
                new AdEvents<>(callback, callback), (ViewGamAd) gamAd).notifyLoaded();
    }

    public void loadRewardedAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull GamRewardedCallback callback) {
        InternalGamAd gamAd = takeAd(networkAdUnit, AdsFormat.Rewarded);
        if (!(gamAd instanceof AbstractGamFullscreenAd)) {
            callback.onAdLoadFailed(noFill(networkAdUnit));
            return;
        }
        new InternalRewardedAd(networkParams, taskExecutor, networkAdUnit.getAdUnit(),
                new AdEvents<>(callback, callback), (AbstractGamFullscreenAd) gamAd).notifyLoaded();
    }

    /**
     * The ad reserved for the unit, else a loaded one of the unit's id, reserved now; null when
     * the cache has none of that format. The loader then loads the format if its cache has room;
     * a taken ad makes room once it is released (GamLoader.releaseAd).
     */
    @Nullable
    public final InternalGamAd takeAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull AdsFormat adsFormat) {
        InternalGamAd gamAd = gamLoader.getReservedAd(networkAdUnit);
        if (gamAd == null && gamLoader.acquireAd(networkAdUnit, networkAdUnit.getId()) != null) {
            gamAd = gamLoader.getReservedAd(networkAdUnit);
        }
        gamLoader.scheduleLoad(adsFormat);
        if (gamAd != null && gamAd.getAdsFormat() != adsFormat) {
            gamLoader.unreserveNetworkAdUnit(networkAdUnit);
            return null;
        }
        return gamAd;
    }

    @NonNull
    public static AdError noFill(@NonNull NetworkAdUnit networkAdUnit) {
        return new AdError(AdError.NO_FILL, "No loaded GAM ad for " + networkAdUnit.getId());
    }

    /**
     * Passes an internal ad's lifecycle to the load listener and the unified callback.
     */
    public static final class AdEvents<InternalAdType extends InternalAd> implements InternalAdListener {
        @NonNull
        public final InternalAdLoadListener<InternalAdType> loadListener;
        @NonNull
        public final UnifiedAdCallback callback;

        public AdEvents(@NonNull InternalAdLoadListener<InternalAdType> loadListener,
                        @NonNull UnifiedAdCallback callback) {
            this.loadListener = loadListener;
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onAdLoaded(@NonNull InternalAd ad) {
            loadListener.onAdLoaded((InternalAdType) ad);
        }

        @Override
        public void onAdShown(@NonNull InternalAd ad) {
            callback.onAdShown();
        }

        @Override
        public void onAdClicked(@NonNull InternalAd ad) {
            callback.onAdClicked();
        }

        @Override
        public void onAdDismissed(@NonNull InternalAd ad, boolean muteEvent) {
            if (!muteEvent && callback instanceof FullscreenAdCallback) {
                ((FullscreenAdCallback) callback).onAdClosed();
            }
        }
    }
}
