// Stand-in for Google Mobile Ads: the Rewarded preloader. Offline nothing is preloaded: start tells the
// callback the buffer is exhausted and pollAd answers null, so callers load on demand.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

public class RewardedAdPreloader {
    public static boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
        if (callback != null) {
            callback.onAdsExhausted(preloadId);
        }
        return true;
    }

    public static RewardedAd pollAd(String preloadId) {
        return null;
    }
}
