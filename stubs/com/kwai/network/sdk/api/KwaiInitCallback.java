package com.kwai.network.sdk.api;

/** Stand-in for the Kwai ad SDK (not served): the result of KwaiAdSDK.init. */
public interface KwaiInitCallback {
    void onFail(int code, String msg);

    void onSuccess();
}
