/*
 * Forwards Kwai rewarded-ad load results to an AppLovin MAX rewarded adapter listener. Each
 * callback first lets the AdLoadListener base class handle the event with its logger, then
 * notifies MAX: a failure becomes a MaxAdapterError built from the Kwai code and message, and a
 * success becomes onRewardedAdLoaded.
 */
package kwai;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.kwai.network.sdk.constant.KwaiError;

import loaders.AdLoadListener;
import logging.AdapterLogger;

public class KwaiRewardAdLoader extends AdLoadListener<Wasters.Hearthstead_2> {

    @NonNull
    public final MaxRewardedAdapterListener listener;

    public KwaiRewardAdLoader(@NonNull AdapterLogger logger, @NonNull MaxRewardedAdapterListener maxRewardedAdapterListener) {
        super(logger);
        this.listener = maxRewardedAdapterListener;
    }

    @Override
    @NonNull
    public String getAdName() {
        return "KwaiRewardAd";
    }

    @Override
    public void onAdLoadFailed(@Nullable String adId, @NonNull KwaiError kwaiError) {
        // The base class sees the failure before the MAX listener is told about it.
        super.onAdLoadFailed(adId, kwaiError);
        this.listener.onRewardedAdLoadFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
    }

    @Override
    public void onAdLoaded(@Nullable String adId, @NonNull Wasters.Hearthstead_2 bridge) {
        // The base class sees the loaded result first, then MAX is told the rewarded ad is ready.
        super.onAdLoaded(adId, bridge);
        this.listener.onRewardedAdLoaded();
    }
}
