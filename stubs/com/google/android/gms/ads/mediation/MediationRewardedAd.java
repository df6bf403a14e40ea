package com.google.android.gms.ads.mediation;

import android.content.Context;

/** Stand-in for Google Mobile Ads (not served): a loaded Rewarded ad that the SDK shows. */
public interface MediationRewardedAd {
    void showAd(Context context);
}
