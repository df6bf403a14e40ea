package firstwrapper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import Calsano.AbstractGamFullscreenAd;
import errors.AdError;
import gam.FullscreenAdCallback;
import gam.GamLoader;
import gam.GamUnitData;
import io.bidmachine.AdsFormat;
import util.ThreadUtils;

/**
 * A GAM rewarded ad, loaded on the main thread; earning the reward finishes it.
 */
public class RewardedGamAd extends AbstractGamFullscreenAd {
    @Nullable
    public RewardedAd rewardedAd;

    public RewardedGamAd(@NonNull GamLoader gamLoader, @NonNull GamUnitData gamUnitData) {
        super(gamLoader, AdsFormat.Rewarded, gamUnitData);
    }

    @Override
    public void doLoad(@NonNull Context context) {
        ThreadUtils.runOnUiThread(() -> RewardedAd.load(context, getAdUnitId(),
                VersionWrapperImpl.buildRequest(unitData), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        notifyLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        notifyLoadFailed(new AdError(AdError.INTERNAL,
                                "GAM rewarded failed (" + error.getCode() + "): " + error.getMessage()));
                    }
                }));
    }

    @Override
    public void doShow(@NonNull Activity activity, @NonNull FullscreenAdCallback showListener) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            throw new IllegalStateException("GAM rewarded ad is not loaded");
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                showListener.onAdShown();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                showListener.onAdShowFailed(new AdError(AdError.INTERNAL, error.getMessage()));
            }

            @Override
            public void onAdClicked() {
                showListener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                showListener.onAdClosed();
            }
        });
        ad.show(activity, rewardItem -> showListener.onAdFinished());
    }

    @Override
    public void doDestroy() {
        rewardedAd = null;
    }
}
