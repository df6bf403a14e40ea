/*
 * Loads a banner through GamNetwork and hands its view to the BidMachine banner callback. load
 * checks the mediation params, picks the visibility source and then registers a BannerListener.
 * When GAM returns an ad, the listener stores it in gamBannerAd and passes its view on. onShown
 * and onDestroy act on that stored ad, so they do nothing to an ad before a load has succeeded.
 */
package Calsano;

import unified.BannerAd;
import unified.BannerAdCallback;
import unified.BannerAdRequestParams;
import unified.MediationParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

public class GamBannerLoader extends BannerAd {

    @NonNull
    public final GamNetwork gamNetwork;

    @Nullable
    public GamBannerAd gamBannerAd;

    @Nullable
    public GamBannerListener bannerListener;

    public GamBannerLoader(@NonNull GamNetwork gamNetwork) {
        this.gamNetwork = gamNetwork;
    }

    @Override
    public void onDestroy() {
        bannerListener = null;
        if (gamBannerAd != null) {
            gamBannerAd.destroy();
            gamBannerAd = null;
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        if (gamBannerAd != null) {
            gamBannerAd.notifyShown();
        }
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider,
                              @NonNull BannerAdCallback callback,
                              @NonNull BannerAdRequestParams type,
                              @NonNull MediationParams unifiedMediationParams,
                              @NonNull NetworkAdUnit unit) throws Throwable {
        GamMediationParams params = new GamMediationParams(unifiedMediationParams);
        // isValid has already sent the missing-key error to the callback, so a plain return is
        // enough here.
        if (!params.isValid(callback)) {
            return;
        }

        // When the network can't track visibility itself, BidMachine's own tracking is used
        // instead.
        if (!gamNetwork.hasOwnVisibilityTracking()) {
            callback.setVisibilitySource(VisibilitySource.BidMachine);
        }

        // The listener is kept in a field so that onDestroy can clear it.
        bannerListener = new BannerListener(this, callback);

        gamNetwork.load(unit, bannerListener);
    }

    public static final class BannerListener extends GamListenerAdapter<GamBannerAd, BannerAdCallback> implements GamBannerListener {

        @NonNull
        public final GamBannerLoader loader;

        public BannerListener(@NonNull GamBannerLoader loader, @NonNull BannerAdCallback listener) {
            super(listener);
            this.loader = loader;
        }

        @Override
        public void onAdLoaded(@NonNull GamBannerAd gamAd) {
            // The ad is stored before the callback runs, so onShown and onDestroy can reach it as
            // soon as the view is handed out.
            loader.gamBannerAd = gamAd;
            getCallback().onAdLoaded(gamAd.getAdView());
        }
    }

}
