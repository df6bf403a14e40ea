// Stand-in for the Kwai SDK interstitial show listener.
package kwai;

import com.kwai.network.sdk.constant.KwaiError;

public interface KwaiAdCallback {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onPlayComplete();

    void onError(KwaiError error);
}
