// Stand-in for the AdSurge SDK init config.
package com.adsurge.adn.managers;

import android.content.Context;

public class AdSurgeAdSdkInitConfig {
    public final Context context;
    public final String appId;

    AdSurgeAdSdkInitConfig(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static class Builder {
        private Context context;
        private String appId;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdSurgeAdSdkInitConfig build() {
            return new AdSurgeAdSdkInitConfig(context, appId);
        }
    }
}
