// Stand-in for the Kwai SDK config.
package com.kwai.network.sdk.api;

public class SdkConfig {
    public String appId;
    public String token;
    public KwaiInitCallback initCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder token(String token) {
            config.token = token;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KwaiInitCallback callback) {
            config.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
