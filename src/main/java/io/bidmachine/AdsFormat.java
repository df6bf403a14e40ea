package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The ad formats a network ad unit is configured for, each under the name a remote config gives.
 */
public enum AdsFormat {
    Banner("banner", AdsType.Banner),
    Interstitial("interstitial", AdsType.Interstitial),
    Rewarded("rewarded", AdsType.Rewarded),
    Native("native", AdsType.Native);

    @NonNull
    private final String remoteName;
    @NonNull
    private final AdsType adsType;

    AdsFormat(@NonNull String remoteName, @NonNull AdsType adsType) {
        this.remoteName = remoteName;
        this.adsType = adsType;
    }

    @NonNull
    public AdsType getAdsType() {
        return adsType;
    }

    /** The format with this remote name, or null for an unknown one. */
    @Nullable
    public static AdsFormat byRemoteName(@Nullable String name) {
        for (AdsFormat format : values()) {
            if (format.remoteName.equals(name)) {
                return format;
            }
        }
        return null;
    }
}
