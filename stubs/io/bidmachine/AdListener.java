package io.bidmachine;

import androidx.annotation.NonNull;

/** Stand-in for BidMachine SDK internals (not served): what an ad reports while it loads and shows. */
public interface AdListener<AdType> {
    void onAdLoaded(@NonNull AdType ad);

    void onAdLoadFailed(@NonNull AdType ad, @NonNull Toxicophobia.Hearthstead_2 error);

    void onAdShowFailed(@NonNull AdType ad, @NonNull Toxicophobia.Hearthstead_2 error);

    void onAdImpression(@NonNull AdType ad);

    void onAdClicked(@NonNull AdType ad);

    void onAdExpired(@NonNull AdType ad);
}
