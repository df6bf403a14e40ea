// Stand-in for the AdSurge SDK entry, not served here: init answers start complete on the main
// thread, no network.
package com.adsurge.adn.managers;

import android.os.Handler;
import android.os.Looper;

public class AdSurgeAdSdk {
    private static final AdSurgeAdSdk INSTANCE = new AdSurgeAdSdk();

    public static AdSurgeAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(AdSurgeAdSdkInitConfig config, OnStartListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onStartComplete);
        }
    }
}
