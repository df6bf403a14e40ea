package io.bidmachine;

import androidx.annotation.NonNull;

/**
 * The kinds of ad that BidMachine serves.
 */
public enum AdsType {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    @NonNull
    private final String name;

    AdsType(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
