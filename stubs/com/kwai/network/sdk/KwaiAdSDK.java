// Stand-in for the Kwai SDK entry, not served here: init answers success at once, no network.
package com.kwai.network.sdk;

import android.content.Context;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;

public class KwaiAdSDK {
    private static KwaiAdLoaderManager manager;

    public static void init(Context context, SdkConfig config) {
        manager = new KwaiAdLoaderManager();
        if (config.initCallback != null) {
            config.initCallback.onSuccess();
        }
    }

    /** Null until init. */
    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return manager;
    }
}
