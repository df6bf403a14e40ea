package listeners;

import com.kwai.network.sdk.constant.KwaiError;

/** Stand-in for the Kwai ad SDK (not served): events of a shown rewarded ad. */
public interface RewardAdListener {
    void onAdShowFailed(KwaiError error);

    void onRewardEarned();

    void onAdPlayComplete();

    void onAdClick();

    void onAdClose();

    void onAdShow();
}
