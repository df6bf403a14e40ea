// Stand-in for the Pangle (PAG) SDK config; holds what the builder is given.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    public String appId;
    public boolean debugLog;

    public static final class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            config.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public PAGConfig build() {
            return config;
        }
    }
}
