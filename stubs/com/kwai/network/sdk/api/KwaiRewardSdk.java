// Stand-in for the Kwai SDK rewarded load config and request.
package com.kwai.network.sdk.api;

import kwai.KwaiAdListener;
import kwaiload.KwaiLoadListener;

public class KwaiRewardSdk {
    public static class Builders {
        public final KwaiLoadListener loadCallback;
        public final KwaiAdListener adCallback;

        Builders(KwaiLoadListener loadCallback, KwaiAdListener adCallback) {
            this.loadCallback = loadCallback;
            this.adCallback = adCallback;
        }

        public static class Builder {
            private final KwaiLoadListener loadCallback;
            private KwaiAdListener adCallback;

            public Builder(KwaiLoadListener loadCallback) {
                this.loadCallback = loadCallback;
            }

            public Builder withLoadListener(KwaiAdListener adCallback) {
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
