package kwai;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.kwai.network.sdk.constant.KwaiError;

import loaders.AdLoadListener;
import logging.AdapterLogger;

/**
 * Reports Kwai interstitial load results to the MAX interstitial listener after the superclass
 * handler has run; the interstitial twin of KwaiRewardAdLoader.
 */
public class KwaiInterstitialAdLoader extends AdLoadListener<Backhander.Hearthstead_2> {

    @NonNull
    public final MaxInterstitialAdapterListener listener;

    public KwaiInterstitialAdLoader(@NonNull AdapterLogger logger, @NonNull MaxInterstitialAdapterListener listener) {
        super(logger);
        this.listener = listener;
    }

    @Override
    @NonNull
    public String getAdName() {
        return "KwaiInterstitialAd";
    }

    @Override
    public void onAdLoadFailed(@Nullable String adId, @NonNull KwaiError kwaiError) {
        super.onAdLoadFailed(adId, kwaiError);
        this.listener.onInterstitialAdLoadFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
    }

    @Override
    public void onAdLoaded(@Nullable String adId, @NonNull Backhander.Hearthstead_2 ad) {
        super.onAdLoaded(adId, ad);
        this.listener.onInterstitialAdLoaded();
    }
}
