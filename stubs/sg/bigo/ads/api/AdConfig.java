// Stand-in for the Bigo Ads SDK config; holds what the builder is given.
package sg.bigo.ads.api;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig {
    public String appId;
    public String channel;
    public final Map<String, String> extras = new HashMap<>();

    public static final class Builder {
        private final AdConfig config = new AdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder addExtra(String key, String value) {
            config.extras.put(key, value);
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
