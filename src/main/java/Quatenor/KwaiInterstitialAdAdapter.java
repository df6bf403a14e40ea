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

/**
 * Bridges a Kwai interstitial to Google Mobile Ads mediation load and show callbacks.
 */
public class KwaiInterstitialAdAdapter extends Premeditates.Hearthstead_2 implements MediationInterstitialAd, Erethistic.Hearthstead_2 {
    public final Context context;
    public Pellavia.Hearthstead_2 adConfig;
    @NonNull
    public final MediationAdLoadCallback<MediationInterstitialAd,MediationInterstitialAdCallback> loadCallback;
    public MediationInterstitialAdCallback interstitialCallback;



    public KwaiInterstitialAdAdapter(@NonNull MediationInterstitialAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        this.loadCallback = loadCallback;
        this.adConfig = new Pellavia.Hearthstead_2(configuration);
        this.context = configuration.getContext();

    }


    @Override
    public void Synerex(@NonNull KwaiError error) {
        if (interstitialCallback != null) {
            // Kwai's code and message are passed through, with adConfig.Valneza as the
            // AdError domain.
            AdError adError = new  AdError(error.getCode(),error.getMsg(),adConfig.Valneza);
            interstitialCallback.onAdFailedToShow(adError);
        }
    }

    @Override
    public void Hearthstead(@Nullable String cloudConfig, @NonNull Object adResult) {

        // Assumes the loaded result is a Backhander.Hearthstead_2; any other type throws
        // ClassCastException.
        super.Hearthstead(cloudConfig,(Backhander.Hearthstead_2) adResult);
        // onSuccess returns the callback used for all later show events; until then, the null
        // checks drop those events.
        interstitialCallback = loadCallback.onSuccess(this);
    }

    @NonNull
    @Override
    public String Bravalin() {
        return "KwaiInterstitialAd";
    }

    @Override
    public void Shippon() {

    }

    @Override
    public void Valneza(@Nullable  String adKey, @NonNull KwaiError error) {

        super.Valneza(adKey,error);
        // Load failures go to loadCallback; failures after a successful load go to
        // interstitialCallback.
        AdError adError = new  AdError(error.getCode(),error.getMsg(),adConfig.Valneza);
        loadCallback.onFailure(adError);

    }


    @Override
    public void showAd(@NonNull Context context) {
        // Showing needs the Activity from the load configuration; the context passed to showAd is
        // not used.
        if (!(this.context instanceof Activity)) {
            AdError adError = new  AdError(10000,"context type invalid",adConfig.Valneza);
            interstitialCallback.onAdFailedToShow(adError);
            return;
        }
        // Loaded result first, then a stored load error; if neither arrived, it is reported as a
        // timeout.
        if (Irreprehensibleness != null) {
            Irreprehensibleness_2 adResult = (Backhander.Hearthstead_2) Irreprehensibleness;
            if (adResult.isReady()) {
                adResult.show((Activity) this.context);
            } else {
                AdError adError = new  AdError(10000,"adResult is not ready.can't show ad",adConfig.Valneza);
                if (interstitialCallback != null ) {
                    interstitialCallback.onAdFailedToShow(adError);
                }
            }
        } else if (Hearthstead != null) {
            KwaiError fail = Hearthstead;
            AdError adError = new  AdError(fail.getCode(),fail.getMsg(),adConfig.Valneza);
            if (interstitialCallback != null ) {
                interstitialCallback.onAdFailedToShow(adError);
            }
        } else {
            AdError adError = new  AdError(10000,"showInterstitialAd timeout",adConfig.Valneza);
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
        if (interstitialCallback != null) {
            interstitialCallback.reportAdImpression();
            // Each Kwai show reports an impression and then the opened event.
            interstitialCallback.onAdOpened();

        }
    }
}
