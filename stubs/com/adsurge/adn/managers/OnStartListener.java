// Stand-in for the AdSurge SDK start listener.
package com.adsurge.adn.managers;

import com.adsurge.adn.ads.AdSurgeAdError;

public interface OnStartListener {
    void onStartComplete();

    void onStartFailed(AdSurgeAdError error);
}
