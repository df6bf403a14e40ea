// Stand-in for the Kwai SDK rewarded load listener.
package kwaiload;

import com.kwai.network.sdk.constant.KwaiError;

public interface KwaiLoadListener {
    void onLoadStart(String unitId);

    void onAdLoaded(String unitId, Object ad);

    void onAdLoadFailed(String unitId, KwaiError error);
}
