// Stand-in for the Pangle SDK interstitial ad (see PAGAd for how loads answer). A show plays
// showed, then dismissed, on the listener and the callback that are set.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public class PAGInterstitialAd extends PAGAd {
    private PAGInterstitialAdInteractionListener listener;
    private PAGInterstitialAdInteractionCallback callback;

    public PAGInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void loadAd(String adUnitId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        answer(() -> listener.onAdLoaded(new PAGInterstitialAd(adUnitId)), () -> listener.onError(20001, "no fill"));
    }

    public static void loadAd(String adUnitId, PAGInterstitialRequest request, PAGInterstitialAdLoadCallback callback) {
        answer(() -> callback.onAdLoaded(new PAGInterstitialAd(adUnitId)), () -> callback.onError(new PAGErrorModel(20001, "no fill")));
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (!markShown()) {
            return;
        }
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdDismissed();
        }
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
