// Stand-in for the Kwai SDK loader manager. A load answers on the main thread with a KwaiAd when the
// system property "ads.fill" is "true", else with a no-fill error; no network.
package com.kwai.network.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwai.network.sdk.constant.KwaiError;

import kwaiad.KwaiAd;

public class KwaiAdLoaderManager {
    public interface Loader<R> {
        void loadAd(R request);
    }

    public Loader<KwaiInterstitialSdk.Request> buildInterstitialAdLoader(KwaiInterstitialSdk.Builders config) {
        return request -> {
            boolean filled = Boolean.getBoolean("ads.fill");
            new Handler(Looper.getMainLooper()).post(() -> {
                config.loadCallback.onRequested(request.unitId);
                if (filled) {
                    config.loadCallback.onLoaded(request.unitId, new KwaiAd(false, config.adCallback));
                } else {
                    config.loadCallback.onFailed(request.unitId, new KwaiError(40003, "no fill"));
                }
            });
        };
    }

    public Loader<KwaiRewardSdk.Request> buildRewardAdLoader(KwaiRewardSdk.Builders config) {
        return request -> {
            boolean filled = Boolean.getBoolean("ads.fill");
            new Handler(Looper.getMainLooper()).post(() -> {
                config.loadCallback.onLoadStart(request.unitId);
                if (filled) {
                    config.loadCallback.onAdLoaded(request.unitId, new KwaiAd(true, config.adCallback));
                } else {
                    config.loadCallback.onAdLoadFailed(request.unitId, new KwaiError(40003, "no fill"));
                }
            });
        };
    }
}
