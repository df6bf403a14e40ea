// Stand-in for the Kwai SDK interstitial load config and request.
package com.kwai.network.sdk.api;

import kwai.KwaiAdCallback;
import kwailoader.KwaiLoadCallback;

public class KwaiInterstitialSdk {
    public static class Builders {
        public final KwaiLoadCallback loadCallback;
        public final KwaiAdCallback adCallback;

        Builders(KwaiLoadCallback loadCallback, KwaiAdCallback adCallback) {
            this.loadCallback = loadCallback;
            this.adCallback = adCallback;
        }

        public static class Builder {
            private final KwaiLoadCallback loadCallback;
            private KwaiAdCallback adCallback;

            public Builder(KwaiLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            public Builder withLoadListener(KwaiAdCallback adCallback) {
                this.adCallback = adCallback;
                return this;
            }

            public Builders build() {
                return new Builders(loadCallback, adCallback);
            }
        }
    }

    public static class Request {
        public final String unitId;

        public Request(String unitId) {
            this.unitId = unitId;
        }
    }
}
