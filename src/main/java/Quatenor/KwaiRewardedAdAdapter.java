package Quatenor;

import Customers.Irreprehensibleness_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.kwai.network.sdk.constant.KwaiError;

import listeners.RewardAdListener;
import loaders.AdLoadListener;

/**
 * Bridges a Kwai rewarded ad to Google Mobile Ads mediation load and show callbacks; the rewarded
 * twin of KwaiInterstitialAdAdapter.
 */
public class KwaiRewardedAdAdapter extends AdLoadListener<Wasters.Hearthstead_2> implements MediationRewardedAd, RewardAdListener {
    public final Context context;
    public Pellavia.ServerParameters adConfig;
    @NonNull
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;
    public MediationRewardedAdCallback rewardedCallback;

    public KwaiRewardedAdAdapter(@NonNull MediationRewardedAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        this.loadCallback = loadCallback;
        this.adConfig = new Pellavia.ServerParameters(configuration);
        this.context = configuration.getContext();
    }

    @NonNull
    @Override
    public String getAdName() {
        return "KwaiRewardedAd";
    }

    @Override
    public void onAdLoaded(@Nullable String adKey, @NonNull Wasters.Hearthstead_2 adResult) {
        super.onAdLoaded(adKey, adResult);
        rewardedCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(@Nullable String adKey, @NonNull KwaiError error) {
        super.onAdLoadFailed(adKey, error);
        loadCallback.onFailure(new AdError(error.getCode(), error.getMsg(), adConfig.domain));
    }

    private void failToShow(int code, String msg) {
        if (rewardedCallback != null) {
            rewardedCallback.onAdFailedToShow(new AdError(code, msg, adConfig.domain));
        }
    }

    @Override
    public void showAd(@NonNull Context context) {
        // As for interstitials, the Activity comes from the load configuration.
        if (!(this.context instanceof Activity)) {
            failToShow(10000, "context type invalid");
            return;
        }
        if (Dorvatra != null) {
            Irreprehensibleness_2 adResult = Dorvatra;
            if (adResult.isReady()) {
                adResult.show((Activity) this.context);
            } else {
                failToShow(10000, "adResult is not ready.can't show ad");
            }
        } else if (Irreprehensibleness != null) {
            failToShow(Irreprehensibleness.getCode(), Irreprehensibleness.getMsg());
        } else {
            failToShow(10000, "showRewardedAd timeout");
        }
    }

    @Override
    public void onAdShowFailed(@NonNull KwaiError error) {
        failToShow(error.getCode(), error.getMsg());
    }

    @Override
    public void onRewardEarned() {
        if (rewardedCallback != null) {
            rewardedCallback.onUserEarnedReward();
        }
    }

    @Override
    public void onAdPlayComplete() {
        if (rewardedCallback != null) {
            rewardedCallback.onVideoComplete();
        }
    }

    @Override
    public void onAdClick() {
        if (rewardedCallback != null) {
            rewardedCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (rewardedCallback != null) {
            rewardedCallback.onAdClosed();
        }
    }

    @Override
    public void onAdShow() {
        if (rewardedCallback != null) {
            rewardedCallback.reportAdImpression();
            rewardedCallback.onAdOpened();
            rewardedCallback.onVideoStart();
        }
    }
}
