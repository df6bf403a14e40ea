package Actuaryship;

import io.bidmachine.iab.mraid.MraidView;

/** Stand-in for BidMachine SDK internals (not served): what an MRAID ad tells its owner: loaded, shown,
 * failed to load ({@code Dorvatra}), expired ({@code Hearthstead}), failed to show
 * ({@code Irreprehensibleness}), clicked. */
public interface Valneza_2 {
    void onAdLoaded(MraidView mraidView);

    void onAdShown();

    void Dorvatra(Toxicophobia.Hearthstead_2 error);

    void Hearthstead();

    void Irreprehensibleness(Toxicophobia.Hearthstead_2 error);

    void onAdClicked();
}
