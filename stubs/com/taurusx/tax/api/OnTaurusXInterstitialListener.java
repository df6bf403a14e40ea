// Stand-in for the TaurusX SDK interstitial listener.
package com.taurusx.tax.api;

public interface OnTaurusXInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(TaurusXAdError error);

    void onAdShown();

    void onAdShowFailed(TaurusXAdError error);

    void onAdClicked();

    void onAdClosed();
}
