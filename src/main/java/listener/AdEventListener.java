/*
 * Declares the callbacks an AdLoader uses to report its life cycle: creation, request, load,
 * failure and close.
 */
package listener;

import Synerex.AdInfo;
import core.AdLoader;

public interface AdEventListener {

    void onAdCreated(AdLoader adLoader);

    void onAdRequested(AdLoader adLoader, AdInfo adInfo);

    void onAdLoaded(AdLoader adLoader, AdInfo adInfo);

    void onAdFailed(AdLoader adLoader, AdInfo adInfo);

    void onAdClosed(AdLoader adLoader);

}
