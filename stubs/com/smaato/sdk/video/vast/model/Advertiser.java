/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.model;

public final class Advertiser {
    public final String id;
    public final String name;

    Advertiser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static final class Builder {
        private String id;
        private String name;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Advertiser build() {
            return new Advertiser(id, name);
        }
    }
}
