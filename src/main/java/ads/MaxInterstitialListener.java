package ads;

import analytics.AdStats;
import analytics.EventLogger;
import model.AdInfo;
import model.AdRequest;
import model.LoadSession;
import model.LoadedAd;
import model.PendingLoad;
import util.Preloader;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zalvaza.supergravitate.listener.InteractionListener;

import java.util.concurrent.TimeUnit;

/**
 * Relays AppLovin MAX interstitial events. retryCount counts consecutive load failures and resets
 * to 0 on a successful load.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    public final LoadedAd adHolder;
    public final LoadSession config;
    public final MaxInterstitialAd interstitialAd;
    public final AdRequest request;
    public long showTime;
    public int retryCount;

    public MaxInterstitialListener(AdRequest adRequest, LoadedAd loadedAd, LoadSession loadSession, MaxInterstitialAd maxInterstitialAd) {
        this.request = adRequest;
        this.adHolder = loadedAd;
        this.config = loadSession;
        this.interstitialAd = maxInterstitialAd;
    }

    public final void onAdClicked(MaxAd maxAd) {
        LoadedAd loadedAd = this.adHolder;
        if (loadedAd != null) {
            InteractionListener listener = loadedAd.interactionListener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }
        EventLogger.log("drive-involve-procedure-course", AdStats.toParams(this.adHolder.adInfo));
    }

    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        LoadedAd loadedAd = this.adHolder;
        if (loadedAd != null) {
            InteractionListener listener = loadedAd.interactionListener;
            if (listener != null) {
                listener.onShowError(maxError.getCode(), maxError.getMessage());
            }
        }
        AdStats.reportFailure(this.request.slotId, this.request.network, maxError.getCode(), maxError.getMessage());
    }

    public final void onAdDisplayed(MaxAd maxAd) {
        this.showTime = System.currentTimeMillis();
        LoadedAd loadedAd = this.adHolder;
        if (loadedAd != null) {
            InteractionListener listener = loadedAd.interactionListener;
            if (listener != null) {
                listener.onAdShow();
            }
        }
        AdInfo adInfo = this.adHolder.adInfo;
        boolean debug = LogConfig.debug;
        adInfo.placementId = maxAd.getNetworkPlacement();
        AdStats.reportImpression(this.adHolder.adInfo);
    }

    /**
     * No separate completion or reward callback is handled, so hiding reports completion, a
     * granted reward and close, in that order, but only when an interaction listener is set.
     */
    public final void onAdHidden(MaxAd maxAd) {
        LoadedAd loadedAd = this.adHolder;
        if (loadedAd != null) {
            InteractionListener listener = loadedAd.interactionListener;
            if (listener != null) {
                listener.onVideoComplete();
                this.adHolder.interactionListener.onRewardVerify(true, 0, "");
                this.adHolder.interactionListener.onAdClose();
                EventLogger.log("drive-conclude-terminate-phase", AdStats.toParams(this.adHolder.adInfo));
                EventLogger.log("drive-prize-portion-allocate", AdStats.toParams(this.adHolder.adInfo));
                EventLogger.log("drive-closing-section-piece", AdStats.toParams(this.adHolder.adInfo));
            }
        }
        AdStats.reportShowDuration(System.currentTimeMillis() - this.showTime, this.adHolder.adInfo);
        Preloader.schedule(500, this.adHolder.adInfo);
    }

    public final void onAdLoadFailed(String str, MaxError maxError) {
        maxError.getCode();
        maxError.getMessage();
        this.retryCount++;
        // retryCount is incremented first, so retries wait 2, 4, 8, 16 and 32 s, then 64 s from
        // the sixth failure on. The no-argument Handler needs a Looper on the calling thread.
        AdStats.reportFailure(this.request.slotId, this.request.network, maxError.getCode(), maxError.getMessage());
        // Exponential backoff, capped at 64 seconds.
        new Handler().postDelayed(new InterstitialRetryRunnable(this), TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, this.retryCount))));
        PendingLoad pendingLoad = this.config.pendingLoad;
        if (pendingLoad != null) {
            int count = this.retryCount;
            boolean debug = LogConfig.debug;
            // The check is for exactly 3, so the pending listener hears of a failure streak once
            // while retries go on.
            if (count == 3) {
                pendingLoad.listener.onError(60007, maxError.getCode() + ":" + maxError.getMessage());
            }
        }
    }

    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd != null) {
            AdInfo adInfo = new AdInfo(this.request.slotId, this.request.placementId);
            adInfo.network = this.request.network;
            adInfo.scene = this.request.scene;
            adInfo.loadDuration = System.currentTimeMillis() - this.request.startTime;
            adInfo.requestDuration = System.currentTimeMillis() - this.request.requestTime;
            adInfo.retryCount = this.retryCount;
            adInfo.layer = this.request.layer;
            // Reset only after being copied into adInfo, so the report keeps the failures that
            // came before this load.
            this.retryCount = 0;
            adInfo.networkName = maxAd.getNetworkName();
            adInfo.dspName = maxAd.getDspName();
            // Revenue is per impression, and ×1000 gives eCPM: 0.0025 becomes 2.5.
            adInfo.ecpm = maxAd.getRevenue() * 1000.0d;
            adInfo.revenue = maxAd.getRevenue();
            adInfo.placementId = maxAd.getNetworkPlacement();
            adInfo.adUnitId = maxAd.getAdUnitId();
            adInfo.price = adInfo.ecpm;
            adInfo.adId = maxAd.getCreativeId();
            this.adHolder.adInfo = adInfo;
            // With no pending load nothing is reported or delivered, but adInfo is still stored on
            // the holder.
            if (this.config.pendingLoad != null) {
                AdStats.reportLoaded(adInfo);
                adInfo.loadDuration = 0;
                adInfo.requestDuration = 0;
                if (!this.config.isBidding) {
                    AdStats.reportFill(adInfo);
                }
                this.config.pendingLoad.listener.onAdLoaded(this.adHolder);
            }
        }
    }
}
