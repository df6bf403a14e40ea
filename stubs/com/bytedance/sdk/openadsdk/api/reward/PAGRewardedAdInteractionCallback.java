// Stand-in for the Pangle (mediation) SDK rewarded show callback.
package com.bytedance.sdk.openadsdk.api.reward;

public abstract class PAGRewardedAdInteractionCallback {
    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onUserEarnedReward(PAGRewardItem item) {
    }

    public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
    }
}
