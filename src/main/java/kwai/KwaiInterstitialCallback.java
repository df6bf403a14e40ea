package kwai;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.kwai.network.sdk.constant.KwaiError;

import logging.AdapterLogger;

/**
 * Forwards Kwai interstitial events to the MAX listener and logs each one; the interstitial twin
 * of KwaiRewardCallback.
 */
public class KwaiInterstitialCallback implements Erethistic.Hearthstead_2 {
    @NonNull
    public final AdapterLogger logger;

    @Nullable
    public final MaxInterstitialAdapterListener listener;

    public KwaiInterstitialCallback(@NonNull AdapterLogger logger, @Nullable MaxInterstitialAdapterListener listener) {
        this.logger = logger;
        this.listener = listener;
    }

    @Override
    public void Synerex(@NonNull KwaiError kwaiError) {
        this.logger.logInfo("onAdShowFailed code = " + kwaiError.getCode() + " error message = " + kwaiError);
        if (this.listener != null) {
            this.listener.onInterstitialAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
        }
    }

    @Override
    public void onAdClick() {
        this.logger.logInfo("onAdClick");
        if (this.listener != null) {
            this.listener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        this.logger.logInfo("onAdClose");
        if (this.listener != null) {
            this.listener.onInterstitialAdHidden();
        }
    }

    @Override
    public void onAdShow() {
        this.logger.logInfo("onAdShow");
        if (this.listener != null) {
            this.listener.onInterstitialAdDisplayed();
        }
    }
}
