package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): banner events, each a no-op unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
