// Stand-in for the Pangle mediation (PAGM) SDK config; holds what the builder is given.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGMConfig {
    public String appId;

    public static final class Builder {
        private final PAGMConfig config = new PAGMConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public PAGMConfig build() {
            return config;
        }
    }
}
