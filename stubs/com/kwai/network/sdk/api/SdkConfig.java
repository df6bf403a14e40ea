package com.kwai.network.sdk.api;

/** Stand-in for the Kwai ad SDK (not served): the settings handed to KwaiAdSDK.init. */
public final class SdkConfig {
    public final String appId;
    public final String token;
    public final String appName;
    public final String appDomain;
    public final String appStoreUrl;
    public final boolean debug;
    public final KwaiInitCallback initCallback;

    SdkConfig(Builder b) {
        appId = b.appId;
        token = b.token;
        appName = b.appName;
        appDomain = b.appDomain;
        appStoreUrl = b.appStoreUrl;
        debug = b.debug;
        initCallback = b.initCallback;
    }

    public static final class Builder {
        String appId, token, appName, appDomain, appStoreUrl;
        boolean debug;
        KwaiInitCallback initCallback;

        public Builder appId(String v) { appId = v; return this; }

        public Builder token(String v) { token = v; return this; }

        public Builder appName(String v) { appName = v; return this; }

        public Builder appDomain(String v) { appDomain = v; return this; }

        public Builder appStoreUrl(String v) { appStoreUrl = v; return this; }

        public Builder debug(boolean v) { debug = v; return this; }

        public Builder setInitCallback(KwaiInitCallback v) { initCallback = v; return this; }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
