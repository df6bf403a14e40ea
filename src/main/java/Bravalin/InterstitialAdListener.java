/*
 * Relays AppLovin MAX interstitial events to the holder's interaction listener, the request's load
 * callback, and reporting. onAdLoaded builds the AdInfo that the click, display and hide
 * handlers later read from the holder, so those handlers rely on a completed load. onAdDisplayed
 * stamps shownAt, and onAdHidden uses it to report time on screen before asking AdReloader for a
 * reload after 500 ms. A failed load goes straight to the callback each time, and no retry is
 * scheduled here.
 */
package Bravalin;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import com.zalvaza.supergravitate.CachedAd;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class InterstitialAdListener implements MaxAdListener {
    public final AdRequest unit;
    public final CachedAdImpl holder;
    public final AdLoadContext request;
    /**
     * Load failures seen by this listener since its last success. It becomes the next record's
     * retryCount and is cleared on load.
     */
    public int failureCount = 0;
    /**
     * Epoch millis of the last display. It stays 0 until onAdDisplayed runs.
     */
    public long shownAt = 0;

    public InterstitialAdListener(AdLoadContext request, AdRequest unit, CachedAdImpl holder) {
        this.unit = unit;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        CachedAdImpl adHolder = this.holder;
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onAdVideoBarClick();
        }
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.holder.details));
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AdInfo record = this.holder.details;
        this.shownAt = System.currentTimeMillis();
        CachedAdImpl adHolder = this.holder;
        if (adHolder != null) {
            CachedAd.Listener listener = adHolder.listener;
            if (listener != null) {
                listener.onAdShow();
            }
        }
        // Replaces the placement captured at load with the displayed ad's placement before the
        // show is reported.
        this.holder.details.networkPlacement = maxAd.getNetworkPlacement();
        AdEventLogger.logPresent(this.holder.details);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        CachedAdImpl adHolder = this.holder;
        if (adHolder != null) {
            CachedAd.Listener listener = adHolder.listener;
            if (listener != null) {
                // A close is passed on as a completed video, then a granted reward with amount 0
                // and an empty name, then a close, followed by three tracking events. All of these
                // are skipped when there is no interaction listener.
                listener.onVideoComplete();
                this.holder.listener.onRewardVerify(true, 0, "");
                this.holder.listener.onAdClose();
                AdEventReporter.report("drive-conclude-terminate-phase", AdEventLogger.buildParams(this.holder.details));
                AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(this.holder.details));
                AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.holder.details));
            }
        }
        // If onAdDisplayed never ran, shownAt is 0 and the reported duration equals the current
        // epoch millis.
        AdEventLogger.logWatch(System.currentTimeMillis() - this.shownAt, this.holder.details);
        // Runs even without an interaction listener, handing the current record to AdReloader with
        // a 500 ms delay.
        core.PlacementScheduler.reload(500L, this.holder.details);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        CachedAdImpl adHolder = this.holder;
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onShowError(maxError.getCode(), maxError.getMessage());
        }
        AdEventLogger.logUnsuccessful(this.unit.slotId, this.unit.platform, maxError.getCode(), maxError.getMessage());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd == null) {
            return;
        }
        AdInfo record = new AdInfo(this.unit.slotId, this.unit.unitId);
        record.platform = this.unit.platform;
        record.adFormat = this.unit.format;
        record.loadDuration = System.currentTimeMillis() - this.unit.loadStartTime;
        record.requestDuration = System.currentTimeMillis() - this.unit.requestStartTime;
        record.retryCount = this.failureCount;
        record.priority = this.unit.priority;
        this.failureCount = 0;
        record.networkName = maxAd.getNetworkName();
        record.dspName = maxAd.getDspName();
        // Per-impression revenue times 1000 gives eCPM, which is also the price. For example,
        // 0.004 gives 4.0.
        record.ecpm = maxAd.getRevenue() * 1000.0d;
        record.revenue = maxAd.getRevenue();
        record.networkPlacement = maxAd.getNetworkPlacement();
        record.unitId = maxAd.getAdUnitId();
        record.price = record.ecpm;
        record.creativeId = maxAd.getCreativeId();
        this.holder.details = record;
        if (this.request.listenerHolder != null) {
            // recordLoad gets the real durations. They are then zeroed, so reportLoad sends 0 for
            // both.
            AdEventLogger.logLoad(record);
            record.loadDuration = 0L;
            record.requestDuration = 0L;
            if (!this.request.silent) {
                AdEventLogger.logDisperse(record);
            }
            LoadCallbackWrapper callback = this.request.listenerHolder;
            CachedAdImpl adHolder = this.holder;
            callback.delegate.onLoaded(adHolder);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        maxError.getCode();
        maxError.getMessage();
        this.failureCount++;
        AdEventLogger.logUnsuccessful(this.unit.slotId, this.unit.platform, maxError.getCode(), maxError.getMessage());
        LoadCallbackWrapper callback = this.request.listenerHolder;
        if (callback != null) {
            // Every failure is forwarded with code 60007, with the MAX code and message joined as
            // "code:message". For example, code 204 and message "x" give "204:x".
            callback.delegate.onError(60007, maxError.getCode() + ":" + maxError.getMessage());
        }
    }
}
