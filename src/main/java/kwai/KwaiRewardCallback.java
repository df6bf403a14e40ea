/*
 * Turns Kwai rewarded-ad display events into AppLovin MAX rewarded adapter callbacks, logging each
 * event by name through the adapter logger. The MAX listener and the reward provider are both
 * optional: when the listener is null every event is only logged, and when the provider is null
 * the user is still rewarded but with a null MaxReward. Play completion has no MAX counterpart
 * here and is only logged.
 */
package kwai;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.kwai.network.sdk.constant.KwaiError;

import listeners.RewardAdListener;
import logging.AdapterLogger;

public class KwaiRewardCallback implements RewardAdListener {
    @NonNull
    public final AdapterLogger logger;
    @Nullable
    public final MaxRewardProvider rewardProvider;

    @Nullable
    public final MaxRewardedAdapterListener listener;

    public KwaiRewardCallback(@NonNull AdapterLogger logger, @Nullable MaxRewardProvider rewardProvider, @Nullable MaxRewardedAdapterListener maxRewardedAdapterListener) {
        this.logger = logger;
        this.rewardProvider = rewardProvider;
        this.listener = maxRewardedAdapterListener;
    }

    @Override
    public void onAdShowFailed(@NonNull KwaiError kwaiError) {
        // The log line uses the KwaiError's whole string form, while the MAX error carries just
        // its code and message.
        this.logger.logInfo("onAdShowFailed code = " + kwaiError.getCode() + " error message = " + kwaiError);
        if (this.listener != null) {
            this.listener.onRewardedAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
        }
    }

    @Override
    public void onRewardEarned() {
        this.logger.logInfo("onRewardEarned");
        // The reward is fetched when the reward is earned, not at construction, so the provider
        // can hand over whatever reward it holds at that moment.
        MaxRewardProvider maxRewardProvider = this.rewardProvider;
        MaxReward maxReward = maxRewardProvider == null ? null : maxRewardProvider.getMaxReward();
        if (this.listener != null) {
            this.listener.onUserRewarded(maxReward);
        }
    }

    @Override
    public void onAdPlayComplete() {
        this.logger.logInfo("onAdPlayComplete");
    }

    @Override
    public void onAdClick() {
        this.logger.logInfo("onAdClick");
        if (this.listener != null) {
            this.listener.onRewardedAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        this.logger.logInfo("onAdClose");
        if (this.listener != null) {
            this.listener.onRewardedAdHidden();
        }
    }

    @Override
    public void onAdShow() {
        this.logger.logInfo("onAdShow");
        if (this.listener != null) {
            this.listener.onRewardedAdDisplayed();
        }
    }

    /**
     * Supplies the MaxReward passed to onUserRewarded; it may return null, and that null is
     * forwarded unchanged.
     */
    public interface MaxRewardProvider {
        @Nullable
        MaxReward getMaxReward();
    }
}
