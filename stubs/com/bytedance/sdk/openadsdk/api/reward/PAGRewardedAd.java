// Stand-in for the Pangle SDK rewarded ad (see PAGAd for how loads answer). A show plays showed, the
// reward, then dismissed.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public class PAGRewardedAd extends PAGAd {
    private PAGRewardedAdInteractionListener listener;
    private PAGRewardedAdInteractionCallback callback;

    public PAGRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void loadAd(String adUnitId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        answer(() -> listener.onAdLoaded(new PAGRewardedAd(adUnitId)), () -> listener.onError(20001, "no fill"));
    }

    public static void loadAd(String adUnitId, PAGRewardedRequest request, PAGRewardedAdLoadCallback callback) {
        answer(() -> callback.onAdLoaded(new PAGRewardedAd(adUnitId)), () -> callback.onError(new PAGErrorModel(20001, "no fill")));
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionCallback(PAGRewardedAdInteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (!markShown()) {
            return;
        }
        PAGRewardItem item = new PAGRewardItem(1, "reward");
        if (listener != null) {
            listener.onAdShowed();
            listener.onUserEarnedReward(item);
            listener.onAdDismissed();
        }
        if (callback != null) {
            callback.onAdShowed();
            callback.onUserEarnedReward(item);
            callback.onAdDismissed();
        }
    }
}
