/*
 * Declares the events every callback shares: expiry, click, show and failures.
 */
package gam;

import androidx.annotation.NonNull;

import errors.AdError;

public interface UnifiedAdCallback {

    void onAdExpired();

    void onAdClicked();

    void onAdShown();

    void onAdShowFailed(@NonNull AdError adError);

    void onAdLoadFailed(@NonNull AdError adError);

}
