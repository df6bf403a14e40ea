package ads;

import com.zalvaza.supergravitate.CachedAd;

import Synerex.AdInfo;
import model.AdLoadContext;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import model.AdRequest;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zalvaza.supergravitate.CachedAd.Listener;

import java.util.concurrent.TimeUnit;

/**
 * Relays AppLovin MAX interstitial events. retryCount counts consecutive load failures and resets
 * to 0 on a successful load.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    public final CachedAdImpl adHolder;
    public final AdLoadContext config;
    public final MaxInterstitialAd interstitialAd;
    public final AdRequest request;
    public long showTime;
    public int retryCount;

    public MaxInterstitialListener(AdRequest adRequest, CachedAdImpl loadedAd, AdLoadContext loadSession, MaxInterstitialAd maxInterstitialAd) {
        this.request = adRequest;
        this.adHolder = loadedAd;
        this.config = loadSession;
        this.interstitialAd = maxInterstitialAd;
    }

    public final void onAdClicked(MaxAd maxAd) {
        CachedAdImpl loadedAd = this.adHolder;
        if (loadedAd != null) {
            CachedAd.Listener listener = loadedAd.listener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.adHolder.details));
    }

    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        CachedAdImpl loadedAd = this.adHolder;
        if (loadedAd != null) {
            CachedAd.Listener listener = loadedAd.listener;
            if (listener != null) {
                listener.onShowError(maxError.getCode(), maxError.getMessage());
            }
        }
        AdEventLogger.logUnsuccessful(this.request.slotId, this.request.platform, maxError.getCode(), maxError.getMessage());
    }

    public final void onAdDisplayed(MaxAd maxAd) {
        this.showTime = System.currentTimeMillis();
        CachedAdImpl loadedAd = this.adHolder;
        if (loadedAd != null) {
            CachedAd.Listener listener = loadedAd.listener;
            if (listener != null) {
                listener.onAdShow();
            }
        }
        AdInfo adInfo = this.adHolder.details;
        boolean debug = ads.Flags.enabled;
        adInfo.placementId = maxAd.getNetworkPlacement();
        AdEventLogger.logPresent(this.adHolder.details);
    }

    /**
     * No separate completion or reward callback is handled, so hiding reports completion, a
     * granted reward and close, in that order, but only when an interaction listener is set.
     */
    public final void onAdHidden(MaxAd maxAd) {
        CachedAdImpl loadedAd = this.adHolder;
        if (loadedAd != null) {
            CachedAd.Listener listener = loadedAd.listener;
            if (listener != null) {
                listener.onVideoComplete();
                this.adHolder.listener.onRewardVerify(true, 0, "");
                this.adHolder.listener.onAdClose();
                AdEventReporter.report("drive-conclude-terminate-phase", AdEventLogger.buildParams(this.adHolder.details));
                AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(this.adHolder.details));
                AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.adHolder.details));
            }
        }
        AdEventLogger.logWatch(System.currentTimeMillis() - this.showTime, this.adHolder.details);
        core.PlacementScheduler.reload(500, this.adHolder.details);
    }

    public final void onAdLoadFailed(String str, MaxError maxError) {
        maxError.getCode();
        maxError.getMessage();
        this.retryCount++;
        // retryCount is incremented first, so retries wait 2, 4, 8, 16 and 32 s, then 64 s from
        // the sixth failure on. The no-argument Handler needs a Looper on the calling thread.
        AdEventLogger.logUnsuccessful(this.request.slotId, this.request.platform, maxError.getCode(), maxError.getMessage());
        // Exponential backoff, capped at 64 seconds.
        new Handler().postDelayed(new RetryLoadRunnable(this), TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, this.retryCount))));
        LoadCallbackWrapper pendingLoad = this.config.listenerHolder;
        if (pendingLoad != null) {
            int count = this.retryCount;
            boolean debug = ads.Flags.enabled;
            // The check is for exactly 3, so the pending listener hears of a failure streak once
            // while retries go on.
            if (count == 3) {
                pendingLoad.delegate.onError(60007, maxError.getCode() + ":" + maxError.getMessage());
            }
        }
    }

    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd != null) {
            AdInfo adInfo = new AdInfo(this.request.slotId, this.request.placementId);
            adInfo.platform = this.request.platform;
            adInfo.scene = this.request.scene;
            adInfo.loadDuration = System.currentTimeMillis() - this.request.requestStartTime;
            adInfo.requestDuration = System.currentTimeMillis() - this.request.requestStartTime;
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
            adInfo.unitId = maxAd.getAdUnitId();
            adInfo.price = adInfo.ecpm;
            adInfo.adId = maxAd.getCreativeId();
            this.adHolder.details = adInfo;
            // With no pending load nothing is reported or delivered, but adInfo is still stored on
            // the holder.
            if (this.config.listenerHolder != null) {
                AdEventLogger.logLoad(adInfo);
                adInfo.loadDuration = 0;
                adInfo.requestDuration = 0;
                if (!this.config.bidding) {
                    AdEventLogger.logDisperse(adInfo);
                }
                this.config.listenerHolder.delegate.onLoaded(this.adHolder);
            }
        }
    }
}
