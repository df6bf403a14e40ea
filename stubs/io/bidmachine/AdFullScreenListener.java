package io.bidmachine;

import androidx.annotation.NonNull;

/** Stand-in for BidMachine SDK internals (not served): what a full-screen ad reports beside AdListener. */
public interface AdFullScreenListener<AdType> {
    void onAdClosed(@NonNull AdType ad, boolean finished);
}
