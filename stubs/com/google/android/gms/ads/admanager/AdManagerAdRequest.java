package com.google.android.gms.ads.admanager;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Mobile Ads (not served): an Ad Manager request with its custom targeting. */
public class AdManagerAdRequest extends com.google.android.gms.ads.AdRequest {
    private final Map<String, String> customTargeting;

    AdManagerAdRequest(Map<String, String> customTargeting) {
        this.customTargeting = customTargeting;
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(new HashMap<>(customTargeting));
        }
    }
}
