package com.kwai.network.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;

/**
 * Stand-in for the Kwai ad SDK (not served). init succeeds when an app id is given and makes the
 * loader manager available; without one it fails and the SDK stays uninitialised.
 */
public final class KwaiAdSDK {
    private static volatile KwaiAdLoaderManager loaderManager;

    private KwaiAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        if (context == null || TextUtils.isEmpty(config.appId)) {
            loaderManager = null;
            if (config.initCallback != null) config.initCallback.onFail(40001, "appId is empty");
            return;
        }
        loaderManager = new KwaiAdLoaderManager();
        if (config.initCallback != null) config.initCallback.onSuccess();
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return loaderManager;
    }

    public static String getSDKVersion() {
        return "1.2.7";
    }
}
