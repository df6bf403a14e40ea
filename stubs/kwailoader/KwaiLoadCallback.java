// Stand-in for the Kwai SDK interstitial load listener.
package kwailoader;

import com.kwai.network.sdk.constant.KwaiError;

public interface KwaiLoadCallback {
    void onRequested(String unitId);

    void onLoaded(String unitId, Object ad);

    void onFailed(String unitId, KwaiError error);
}
