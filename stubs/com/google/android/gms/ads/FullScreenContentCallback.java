package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): events of a full-screen ad while it shows. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}
}
