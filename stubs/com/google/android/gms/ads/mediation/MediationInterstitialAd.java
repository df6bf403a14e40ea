package com.google.android.gms.ads.mediation;

import android.content.Context;

/** Stand-in for Google Mobile Ads (not served): a loaded Interstitial ad that the SDK shows. */
public interface MediationInterstitialAd {
    void showAd(Context context);
}
