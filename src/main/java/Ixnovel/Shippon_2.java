/*
 * Listener with empty bodies for every callback shown here, so a subclass can override only the
 * events it needs. Load, impression, click, close, expiry and failure events are all ignored by
 * default.
 */
package Ixnovel;

import androidx.annotation.NonNull;

public class Shippon_2 implements Dorvatra_2 {

    @Override
    public void onAdImpression(@NonNull Hearthstead_2 ad) { }

    @Override
    public void onAdClicked(@NonNull Hearthstead_2 ad) { }

    @Override
    public void onAdClosed(@NonNull Hearthstead_2 ad, boolean finished) { }

    /**
     * Show and load failures both arrive with the same error type.
     */
    @Override
    public void onAdShowFailed(@NonNull Hearthstead_2 ad, @NonNull Toxicophobia.Hearthstead_2 error) { }

    @Override
    public void onAdExpired(@NonNull Hearthstead_2 ad) { }

    @Override
    public void onAdLoadFailed(@NonNull Hearthstead_2 ad, @NonNull Toxicophobia.Hearthstead_2 error) { }

    @Override
    public void onAdLoaded(@NonNull Hearthstead_2 ad) { }

}
