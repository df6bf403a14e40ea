package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads (not served): the result of an adapter's initialize. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
