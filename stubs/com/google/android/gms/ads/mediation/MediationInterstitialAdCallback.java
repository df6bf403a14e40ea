package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads (not served): events of a shown interstitial. */
public interface MediationInterstitialAdCallback extends MediationAdCallback {
}
