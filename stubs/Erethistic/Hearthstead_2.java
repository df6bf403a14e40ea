package Erethistic;

import com.kwai.network.sdk.constant.KwaiError;

/** Stand-in for the Kwai ad SDK (not served): events of a shown interstitial. */
public interface Hearthstead_2 {
    /** The ad failed to show. */
    void Synerex(KwaiError error);

    void onAdClick();

    void onAdClose();

    void onAdShow();
}
