package com.google.android.gms.ads.mediation;

import android.view.View;

/** Stand-in for Google Mobile Ads (not served): a loaded banner whose view the SDK shows. */
public interface MediationBannerAd {
    View getView();
}
