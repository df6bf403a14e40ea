// Stand-in for the Pangle (mediation) SDK interstitial show callback.
package com.bytedance.sdk.openadsdk.api.interstitial;

public abstract class PAGInterstitialAdInteractionCallback {
    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }
}
