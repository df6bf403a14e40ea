/*
 * Marks AdSurgeAds as initialized once the AdSurge SDK reports a successful start; a failed start
 * leaves the flag unchanged.
 */
package mediation;

import com.adsurge.adn.ads.AdSurgeAdError;
import com.adsurge.adn.managers.OnStartListener;

public final class AdSurgeStartListener implements OnStartListener {
    @Override
    public final void onStartComplete() {
        networks.AdSurgeAds.initialized = true;
    }

    @Override
    public final void onStartFailed(final AdSurgeAdError error) {
        error.getErrorCode();
        error.getErrorMsg();
    }
}
