/*
 * Adapts a Kwai interstitial load-and-show cycle to the Google Mobile Ads mediation interstitial
 * API. Load results from Kwai arrive via onAdLoaded or onAdLoadFailed and are passed to the
 * mediation load callback. A successful load stores the returned interstitialCallback. Show
 * attempts and the later impression, click and close events are then forwarded to that callback.
 * Until a load succeeds, interstitialCallback stays null, so every show failure and ad event
 * before then is silently dropped.
 */
package Quatenor;

import Customers.Irreprehensibleness_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.kwai.network.sdk.constant.KwaiError;

import loaders.AdLoadListener;

public class KwaiInterstitialAdAdapter extends AdLoadListener implements MediationInterstitialAd, Erethistic.Hearthstead_2 {
    public final Context context;
    public Pellavia.ServerParameters adConfig;
    @NonNull
    public final MediationAdLoadCallback<MediationInterstitialAd,MediationInterstitialAdCallback> loadCallback;
    public MediationInterstitialAdCallback interstitialCallback;



    /**
     * Only the load callback and the configuration's context and server parameters are kept;
     * adConfig.domain becomes the domain of every AdError this adapter builds.
     */
    public KwaiInterstitialAdAdapter(@NonNull MediationInterstitialAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        this.loadCallback = loadCallback;
        this.adConfig = new Pellavia.ServerParameters(configuration);
        this.context = configuration.getContext();

    }


    @Override
    public void Synerex(@NonNull KwaiError error) {
        if (interstitialCallback != null) {
            // Kwai's code and message are passed through, with adConfig.domain as the
            // AdError domain.
            AdError adError = new  AdError(error.getCode(),error.getMsg(),adConfig.domain);
            interstitialCallback.onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdLoaded(@Nullable String cloudConfig, @NonNull Object adResult) {

        // The cast throws ClassCastException if Kwai hands back any other result type, and the
        // mediation callback is then never told of success or failure.
        super.onAdLoaded(cloudConfig,(Backhander.Hearthstead_2) adResult);
        // onSuccess returns the per-ad event callback, which makes all the later event forwarding
        // below reachable.
        interstitialCallback = loadCallback.onSuccess(this);
    }

    @NonNull
    @Override
    public String getAdName() {
        return "KwaiInterstitialAd";
    }

    @Override
    public void onAdLoadStart() {

    }

    @Override
    public void onAdLoadFailed(@Nullable  String adKey, @NonNull KwaiError error) {

        super.onAdLoadFailed(adKey,error);
        // The load failure goes to loadCallback, not interstitialCallback, because no event
        // callback exists before a successful load.
        AdError adError = new  AdError(error.getCode(),error.getMsg(),adConfig.domain);
        loadCallback.onFailure(adError);

    }


    @Override
    public void showAd(@NonNull Context context) {
        // The check is on the context captured from the configuration at construction, and that
        // same context is cast and passed to show.
        if (!(this.context instanceof Activity)) {
            AdError adError = new  AdError(10000,"context type invalid",adConfig.domain);
            if (interstitialCallback != null) {
                interstitialCallback.onAdFailedToShow(adError);
            }
            return;
        }
        // Three outcomes are possible: a stored result is shown only if ready, a stored KwaiError
        // is reported with its own code, or, with neither present, a timeout error is reported.
        if (Dorvatra != null) {
            Irreprehensibleness_2 adResult = (Backhander.Hearthstead_2) Dorvatra;
            if (adResult.isReady()) {
                adResult.show((Activity) this.context);
            } else {
                // 10000 is used as the code for every failure this adapter raises itself, as
                // opposed to errors forwarded from Kwai.
                AdError adError = new  AdError(10000,"adResult is not ready.can't show ad",adConfig.domain);
                if (interstitialCallback != null ) {
                    interstitialCallback.onAdFailedToShow(adError);
                }
            }
        } else if (Irreprehensibleness != null) {
            KwaiError fail = Irreprehensibleness;
            AdError adError = new  AdError(fail.getCode(),fail.getMsg(),adConfig.domain);
            if (interstitialCallback != null ) {
                interstitialCallback.onAdFailedToShow(adError);
            }
        } else {
            AdError adError = new  AdError(10000,"showInterstitialAd timeout",adConfig.domain);
            if (interstitialCallback != null ) {
                interstitialCallback.onAdFailedToShow(adError);
            }
        }
    }

    @Override
    public void onAdClick() {
        if (interstitialCallback != null) {
            interstitialCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (interstitialCallback != null) {
            interstitialCallback.onAdClosed();
        }
    }

    @Override
    public void onAdShow() {
        // The impression is reported before onAdOpened, so the mediation layer sees both on the
        // same show event.
        if (interstitialCallback != null) {
            interstitialCallback.reportAdImpression();
            interstitialCallback.onAdOpened();

        }
    }
}
