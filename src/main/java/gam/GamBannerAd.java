/*
 * Adapts a banner ad loaded through GamNetwork to the unified view ad contract. load creates a
 * fresh BannerCallback, stores it as the current callback and hands it to the network. When the
 * network reports a loaded banner, the callback stores the banner here only if it is still the
 * current callback, then passes the banner's view upward. onDestroy clears the callback, so a
 * banner that arrives later is destroyed instead of kept. onShown and getParams forward to the
 * stored banner: onShown does nothing before a banner has loaded, and getParams returns null.
 */
package gam;

import unified.UnifiedViewAd;
import unified.UnifiedViewAdCallback;
import unified.UnifiedViewAdRequestParams;
import unified.UnifiedMediationParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

import java.util.Map;

public class GamBannerAd extends UnifiedViewAd {
    @NonNull
    public final GamNetwork gamNetwork;
    @Nullable
    @VisibleForTesting
    public InternalBannerAd internalBannerAd;
    @Nullable
    @VisibleForTesting
    public BannerCallbackHolder bannerCallback;

    public GamBannerAd(@NonNull GamNetwork gamNetwork) {
        this.gamNetwork = gamNetwork;
    }

    @Override
    public void onDestroy() {
        // Dropping this reference is what marks the ad as gone for any load result still in
        // flight.
        bannerCallback = null;
        if (internalBannerAd != null) {
            internalBannerAd.destroy();
            internalBannerAd = null;
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        if (internalBannerAd != null) {
            internalBannerAd.onShown();
        }
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider,
            @NonNull UnifiedViewAdCallback callback, @NonNull UnifiedViewAdRequestParams requestParams,
            @NonNull UnifiedMediationParams unifiedMediationParams,
            @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        bannerCallback = new BannerCallback(callback, this);
        gamNetwork.loadBannerAd(networkAdUnit, bannerCallback);
    }

    @Nullable
    @Override
    public Map<String, Object> getParams() {
        // Null until a banner has loaded, and null again after onDestroy.
        return internalBannerAd == null ? null : internalBannerAd.getCustomParamsMap();
    }

    @VisibleForTesting
    public final static class BannerCallback extends UnifiedAdCallbackAdapter<InternalBannerAd, UnifiedViewAdCallback>
            implements BannerCallbackHolder {

        @NonNull
        public final GamBannerAd gamBannerAd;

        public BannerCallback(
                @NonNull UnifiedViewAdCallback unifiedBannerAdCallback,
                @NonNull GamBannerAd gamBannerAd) {
            super(unifiedBannerAdCallback);
            this.gamBannerAd = gamBannerAd;
        }

        @Override
        public void onAdLoaded(@NonNull InternalBannerAd internalBannerAd) {
            // A banner that arrives after this ad was destroyed or reloaded is released at once.
            if (gamBannerAd.bannerCallback != this) {
                internalBannerAd.destroy();
                return;
            }
            gamBannerAd.internalBannerAd = internalBannerAd;
            // The visibility source is set before the view is reported, so it is already in place
            // when the view is handed over.
            if (internalBannerAd.getAdUnit().getOverrideCallbacks()) {
                getCallback().setVisibilitySource(VisibilitySource.BidMachine);
            }
            getCallback().onAdLoaded(internalBannerAd.getView());
        }

    }
}
