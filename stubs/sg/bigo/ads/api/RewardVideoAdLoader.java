// Stand-in for the Bigo Ads SDK RewardVideo loader: answers on the main thread with an ad when the system
// property "ads.fill" is "true", else with a no-fill error; no network.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public class RewardVideoAdLoader {
    private final AdLoadListener<RewardVideoAd> listener;

    RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdRequest request) {
        boolean filled = Boolean.getBoolean("ads.fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                listener.onAdLoaded(new RewardVideoAd());
            } else {
                listener.onError(new AdError(1001, "no fill"));
            }
        });
    }

    public static class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
