/*
 * Loads a rewarded ad through GamNetwork for the fullscreen ad base class. load builds a
 * RewardedCallback tied to this ad and passes it to the network. That callback stores the loaded
 * ad on this object and forwards events to the unified callback. getFullscreenAdCallback exposes
 * the current callback to the base class, and returns null before load and after onDestroy.
 */
package gam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import unified.UnifiedFullscreenAdCallback;
import unified.UnifiedFullscreenAdRequestParams;
import unified.UnifiedMediationParams;

public class GamRewardedAd extends GamFullscreenAd {
    @Nullable
    @VisibleForTesting
    public GamRewardedCallback rewardedCallback;

    public GamRewardedAd(@NonNull GamNetwork gamNetwork) {
        super(gamNetwork);
    }

    @Override
    @Nullable
    public FullscreenAdCallback getFullscreenAdCallback() {
        return rewardedCallback;
    }

    @Override
    public void onDestroy() {
        rewardedCallback = null;
        super.onDestroy();
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider,
            @NonNull UnifiedFullscreenAdCallback callback, @NonNull UnifiedFullscreenAdRequestParams requestParams,
            @NonNull UnifiedMediationParams unifiedMediationParams,
            @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        // Each load replaces the previous callback, so getFullscreenAdCallback reports only the
        // latest one.
        rewardedCallback = new RewardedCallback(callback, this);
        gamNetwork.loadRewardedAd(networkAdUnit, rewardedCallback);
    }

    @VisibleForTesting
    public final static class RewardedCallback extends GamFullscreenAdCallback<InternalRewardedAd>
            implements GamRewardedCallback {

        public RewardedCallback(@NonNull UnifiedFullscreenAdCallback unifiedFullscreenAdCallback,
                @NonNull GamFullscreenAd gamFullscreenAd) {
            super(unifiedFullscreenAdCallback, gamFullscreenAd);
        }

    }
}
