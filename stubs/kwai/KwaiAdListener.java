// Stand-in for the Kwai SDK rewarded show listener.
package kwai;

import com.kwai.network.sdk.constant.KwaiError;

public interface KwaiAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();

    void onRewardEarned();

    void onAdShowFailed(KwaiError error);
}
