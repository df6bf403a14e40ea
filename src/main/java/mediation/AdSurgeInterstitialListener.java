/*
 * Relays one AdSurge interstitial's callbacks to the app's cached ad, its load context and the
 * event trackers. A successful load fills an AdInfo from the request and the ad's revenue, stores
 * it on the cached ad and hands that ad to the load callback. A failure goes to the waterfall
 * while it is not exhausted, and otherwise to the callback. The impression stamps impressionTime,
 * which dismissal later subtracts to log watch time, so the impression must come before the
 * dismissal for that figure to mean anything.
 */
package mediation;

import com.zalvaza.supergravitate.CachedAd;

import model.Waterfall;

import Synerex.AdInfo;
import ads.LoadCallbackWrapper;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import core.AdLoader;

import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgeAdError;
import com.adsurge.adn.ads.interstitial.InterstitialAd;
import com.adsurge.adn.ads.interstitial.InterstitialAdListener;

public final class AdSurgeInterstitialListener implements InterstitialAdListener {
    /**
     * Epoch milliseconds of the impression; stays 0 until onAdImpression runs.
     */
    public long impressionTime;
    public final InterstitialAd interstitialAd;
    public final model.AdLoadContext listener;
    public final model.AdRequest request;
    public final ads.CachedAdImpl loadedAd;

    public AdSurgeInterstitialListener(ads.CachedAdImpl loadedAd, InterstitialAd interstitialAd, model.AdRequest request, model.AdLoadContext listener) {
        this.loadedAd = loadedAd;
        this.interstitialAd = interstitialAd;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked(final AdSurgeAd ad) {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(loadedAd.details));
        com.zalvaza.supergravitate.CachedAd.Listener interactionListener = this.loadedAd.listener;
        if (interactionListener != null) {
            interactionListener.onAdVideoBarClick();
        }
        String token = this.request.bidToken;
    }

    @Override
    public final void onAdDismissed(final AdSurgeAd ad) {
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.loadedAd.details));
        // Watch time is now minus impressionTime; if no impression came first, impressionTime is 0
        // and the logged value is the whole current epoch time.
        AdEventLogger.logWatch(System.currentTimeMillis() - this.impressionTime, this.loadedAd.details);
        com.zalvaza.supergravitate.CachedAd.Listener interactionListener = this.loadedAd.listener;
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
        // Runs after every dismissal, passing 500L and this ad's details to
        // PlacementScheduler.reload.
        core.PlacementScheduler.reload(500L, this.loadedAd.details);
        String token = this.request.bidToken;
    }

    @Override
    public final void onAdFailed(final AdSurgeAdError error) {
        // Code and text joined by a colon, e.g. code 3 with "no fill" gives "3:no fill".
        String message = error.getErrorCode() + ":" + error.getErrorMsg();
        // Silent contexts skip this log but the failure is still routed below.
        if (!listener.silent) {
            AdEventLogger.logUnsuccessfulUnit(request, "sur", 60007, message);
        }
        model.AdLoadContext session = this.listener;
        Waterfall task = session.waterfall;
        // While a waterfall is not done, only the waterfall hears of the failure. Otherwise the
        // callback, if any, gets the network's own code and message.
        if (task != null && !task.isExhausted()) {
            listener.waterfall.loadNext("sur");
        } else {
            LoadCallbackWrapper callbackHolder = session.listenerHolder;
            if (callbackHolder != null) {
                int errorCode = error.getErrorCode();
                String errorMsg = error.getErrorMsg();
                callbackHolder.delegate.onError(errorCode, errorMsg);
                return;
            }
        }
    }

    @Override
    public final void onAdImpression(final AdSurgeAd ad) {
        AdEventLogger.logPresent(this.loadedAd.details);
        this.impressionTime = System.currentTimeMillis();
        com.zalvaza.supergravitate.CachedAd.Listener interactionListener = this.loadedAd.listener;
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
        String token = this.request.bidToken;
    }

    @Override
    public final void onAdLoaded(final AdSurgeAd ad) {
        // A null ad is handled as a load failure in the else branch.
        if (ad != null) {
            this.loadedAd.adsurgeInterstitialAd = this.interstitialAd;
            AdInfo info = new AdInfo(this.request.slotId, this.request.bidToken);
            info.adFormat = this.request.format;
            info.bidType = this.request.bidType;
            info.errorCode = this.request.errorCode;
            // Both durations are measured from the request's own start stamps, logged once by
            // logLoad, then reset to 0 so later reports of this same info carry no durations.
            info.requestDuration = System.currentTimeMillis() - request.requestStartTime;
            info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            info.status = 0;
            info.groupId = this.request.group;
            info.bidToken = this.request.bidToken;
            info.unitId = ad.getAdUnitId();
            // Revenue is scaled by 1000 for both ecpm and revenue, e.g. 0.002 becomes 2.0;
            // BidHelper compares MTG bid prices against this ecpm.
            info.ecpm = ad.getRevenue() * 1E3D;
            info.revenue = ad.getRevenue() * 1E3D;
            // Stored before the callback so later click, close and impression reports use this
            // record.
            this.loadedAd.details = info;
            AdEventLogger.logLoad(info);
            info.requestDuration = 0L;
            info.loadDuration = 0L;
            if (!this.listener.silent) {
                AdEventLogger.logDisperse(info);
            }
            LoadCallbackWrapper callbackHolder = this.listener.listenerHolder;
            if (callbackHolder != null) {
                ads.CachedAdImpl loaded = this.loadedAd;
                callbackHolder.delegate.onLoaded(loaded);
            }
            info.toString();
            ad.getRevenue();
        } else {
            model.AdLoadContext session = this.listener;
            Waterfall task = session.waterfall;
            // Same routing as onAdFailed, but the callback gets -1 and a fixed message, and the
            // log below uses 60008 instead of 60007.
            if (task != null && !task.isExhausted()) {
                listener.waterfall.loadNext("sur");
            } else {
                LoadCallbackWrapper callbackHolder = session.listenerHolder;
                if (callbackHolder != null) {
                    callbackHolder.delegate.onError(-1, "fetch adsurge instl failed");
                }
            }
            if (!this.listener.silent) {
                AdEventLogger.logUnsuccessful(this.request.slotId, "sur", 60008, "");
            }
        }
    }
}
