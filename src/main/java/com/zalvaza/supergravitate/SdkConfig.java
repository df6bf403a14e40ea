package com.zalvaza.supergravitate;

/**
 * Settings of the ad SDK that the show callbacks read: whether a shown ad stays in its slot's
 * cache (Synerex.AdmobShowCallback).
 */
public final class SdkConfig {
    public static final SdkConfig instance = new SdkConfig();

    public boolean cacheKept = false;

    public static SdkConfig getInstance() {
        return instance;
    }

    public boolean isCacheKept() {
        return cacheKept;
    }
}
