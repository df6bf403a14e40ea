package mediation;

import core.AdLoader;
import model.AdInfo;
import model.CallbackHolder;
import report.EventTracker;
import report.Reporter;
import waterfall.WaterfallTask;

import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgeAdError;
import com.adsurge.adn.ads.interstitial.InterstitialAd;
import com.adsurge.adn.ads.interstitial.InterstitialAdListener;

/**
 * Holds the state of one AdSurge interstitial load and its later show events.
 */
public final class AdSurgeInterstitialListener implements InterstitialAdListener {
    /**
     * Stays 0 until onAdImpression, so a dismiss with no impression reports the time since the
     * epoch.
     */
    public long impressionTime;
    public final InterstitialAd interstitialAd;
    public final model.LoadSession listener;
    public final model.AdRequest request;
    public final model.LoadedAd loadedAd;

    public AdSurgeInterstitialListener(model.LoadedAd loadedAd, InterstitialAd interstitialAd, model.AdRequest request, model.LoadSession listener) {
        this.loadedAd = loadedAd;
        this.interstitialAd = interstitialAd;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked(final AdSurgeAd ad) {
        EventTracker.track("drive-involve-procedure-course", Reporter.toParams(loadedAd.info));
        com.zalvaza.supergravitate.BaseAd.InteractionListener interactionListener = this.loadedAd.interactionListener;
        if (interactionListener != null) {
            interactionListener.onAdVideoBarClick();
        }
        String token = this.request.bidToken;
    }

    @Override
    public final void onAdDismissed(final AdSurgeAd ad) {
        EventTracker.track("drive-closing-section-piece", Reporter.toParams(this.loadedAd.info));
        Reporter.reportShowDuration(System.currentTimeMillis() - this.impressionTime, this.loadedAd.info);
        com.zalvaza.supergravitate.BaseAd.InteractionListener interactionListener = this.loadedAd.interactionListener;
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
        // A new load for the same ad info starts 500 ms after the close.
        AdLoader.reloadDelayed(500L, this.loadedAd.info);
        String token = this.request.bidToken;
    }

    @Override
    public final void onAdFailed(final AdSurgeAdError error) {
        String message = error.getErrorCode() + ":" + error.getErrorMsg();
        // Silent loads skip the error report but still drive the waterfall or callback below.
        if (!listener.silent) {
            Reporter.reportLoadError(request, "sur", 60007, message);
        }
        model.LoadSession session = this.listener;
        WaterfallTask task = session.waterfall;
        // With a waterfall, only the waterfall hears of the failure, and only while it is not
        // done. Without one, the callback gets the network's own code and message. With neither,
        // nothing is notified.
        if (task != null) {
            if (!task.isDone()) {
                listener.waterfall.onNetworkFailed("sur");
            }
        } else {
            CallbackHolder callbackHolder = session.callbackHolder;
            if (callbackHolder != null) {
                int errorCode = error.getErrorCode();
                String errorMsg = error.getErrorMsg();
                callbackHolder.callback.onError(errorCode, errorMsg);
                return;
            }
        }
    }

    @Override
    public final void onAdImpression(final AdSurgeAd ad) {
        Reporter.reportImpression(this.loadedAd.info);
        this.impressionTime = System.currentTimeMillis();
        com.zalvaza.supergravitate.BaseAd.InteractionListener interactionListener = this.loadedAd.interactionListener;
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
        String token = this.request.bidToken;
    }

    @Override
    public final void onAdLoaded(final AdSurgeAd ad) {
        if (ad != null) {
            // Set before the callback so the receiver can show the ad.
            this.loadedAd.interstitialAd = this.interstitialAd;
            AdInfo info = new AdInfo(this.request.placementId, this.request.bidToken);
            info.adType = this.request.adType;
            info.bidType = this.request.bidType;
            info.errorCode = this.request.errorCode;
            info.requestDuration = System.currentTimeMillis() - request.requestTime;
            info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            info.status = 0;
            info.groupId = this.request.groupId;
            info.bidToken = this.request.bidToken;
            info.adUnitId = ad.getAdUnitId();
            // Scales revenue per impression to per thousand: 0.002 becomes an ecpm of 2.0.
            info.ecpm = ad.getRevenue() * 1E3D;
            info.revenue = ad.getRevenue() * 1E3D;
            this.loadedAd.info = info;
            Reporter.reportLoaded(info);
            // The same info object keeps these zeros, so reportFill and later readers see 0
            // durations.
            info.requestDuration = 0L;
            info.loadDuration = 0L;
            if (!this.listener.silent) {
                Reporter.reportFill(info);
            }
            CallbackHolder callbackHolder = this.listener.callbackHolder;
            if (callbackHolder != null) {
                model.LoadedAd loaded = this.loadedAd;
                callbackHolder.callback.onLoaded(loaded);
            }
            info.toString();
            ad.getRevenue();
        } else {
            // A null ad is handled like a failure, except the callback gets -1 and a no-fill
            // report follows unless silent.
            model.LoadSession session = this.listener;
            WaterfallTask task = session.waterfall;
            if (task != null) {
                if (!task.isDone()) {
                    listener.waterfall.onNetworkFailed("sur");
                }
            } else {
                CallbackHolder callbackHolder = session.callbackHolder;
                if (callbackHolder != null) {
                    callbackHolder.callback.onError(-1, "fetch adsurge instl failed");
                }
            }
            if (!this.listener.silent) {
                Reporter.reportNoFill(this.request.placementId, "sur", 60008, "");
            }
        }
    }
}
