/*
 * Implements every banner listener callback as an empty method, so an instance ignores all banner
 * events and a subclass can override only the ones it needs.
 */
package Taldevo;

import androidx.annotation.NonNull;

import io.bidmachine.banner.BannerView;

public class Synerex_2 implements Irreprehensibleness_2 {
    /**
     * Failure callbacks are empty too, so the error object is dropped unless a subclass overrides
     * this.
     */
    @Override
    public void onAdLoadFailed(@NonNull BannerView bannerView, @NonNull Toxicophobia.Hearthstead_2 bidMachineError) {

    }

    @Override
    public void onAdClicked(@NonNull BannerView bannerView) {

    }

    @Override
    public void onAdExpired(@NonNull BannerView bannerView) {

    }

    @Override
    public void onAdImpression(@NonNull BannerView bannerView) {

    }

    @Override
    public void onAdLoaded(@NonNull BannerView bannerView) {

    }

    @Override
    public void onAdShowFailed(@NonNull BannerView bannerView, @NonNull Toxicophobia.Hearthstead_2 bidMachineError) {

    }
}
