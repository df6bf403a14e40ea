/*
 * Relays AppLovin MAX interstitial events to the holder's interaction listener, the request's load
 * callback, and reporting. onAdLoaded builds the AdRecord that the click, display and hide
 * handlers later read from the holder, so those handlers rely on a completed load. onAdDisplayed
 * stamps shownAt, and onAdHidden uses it to report time on screen before asking AdReloader for a
 * reload after 500 ms. A failed load goes straight to the callback each time, and no retry is
 * scheduled here.
 */
package Bravalin;

import Synerex.AdHolder;
import Synerex.AdRecord;
import Synerex.AdRequest;
import Synerex.AdUnit;
import Synerex.LoadCallback;
import Irreprehensibleness.AdReporter;
import Irreprehensibleness.EventTracker;
import Dorvatra.AdReloader;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.zalvaza.supergravitate.FullScreenAd;

public final class InterstitialAdListener implements MaxAdListener {
    public final AdUnit unit;
    public final AdHolder holder;
    public final AdRequest request;
    /**
     * Load failures seen by this listener since its last success. It becomes the next record's
     * retryCount and is cleared on load.
     */
    public int failureCount = 0;
    /**
     * Epoch millis of the last display. It stays 0 until onAdDisplayed runs.
     */
    public long shownAt = 0;

    public InterstitialAdListener(AdRequest request, AdUnit unit, AdHolder holder) {
        this.unit = unit;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        AdHolder adHolder = this.holder;
        if (adHolder != null && adHolder.interactionListener != null) {
            adHolder.interactionListener.onAdVideoBarClick();
        }
        EventTracker.track("drive-involve-procedure-course", AdReporter.toParams(this.holder.record));
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AdRecord record = this.holder.record;
        this.shownAt = System.currentTimeMillis();
        AdHolder adHolder = this.holder;
        if (adHolder != null) {
            FullScreenAd.InteractionListener listener = adHolder.interactionListener;
            if (listener != null) {
                listener.onAdShow();
            }
        }
        // Replaces the placement captured at load with the displayed ad's placement before the
        // show is reported.
        this.holder.record.networkPlacement = maxAd.getNetworkPlacement();
        AdReporter.reportShow(this.holder.record);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AdHolder adHolder = this.holder;
        if (adHolder != null) {
            FullScreenAd.InteractionListener listener = adHolder.interactionListener;
            if (listener != null) {
                // A close is passed on as a completed video, then a granted reward with amount 0
                // and an empty name, then a close, followed by three tracking events. All of these
                // are skipped when there is no interaction listener.
                listener.onVideoComplete();
                this.holder.interactionListener.onRewardVerify(true, 0, "");
                this.holder.interactionListener.onAdClose();
                EventTracker.track("drive-conclude-terminate-phase", AdReporter.toParams(this.holder.record));
                EventTracker.track("drive-prize-portion-allocate", AdReporter.toParams(this.holder.record));
                EventTracker.track("drive-closing-section-piece", AdReporter.toParams(this.holder.record));
            }
        }
        // If onAdDisplayed never ran, shownAt is 0 and the reported duration equals the current
        // epoch millis.
        AdReporter.reportShowDuration(System.currentTimeMillis() - this.shownAt, this.holder.record);
        // Runs even without an interaction listener, handing the current record to AdReloader with
        // a 500 ms delay.
        AdReloader.scheduleReload(500L, this.holder.record);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AdHolder adHolder = this.holder;
        if (adHolder != null && adHolder.interactionListener != null) {
            adHolder.interactionListener.onShowError(maxError.getCode(), maxError.getMessage());
        }
        AdReporter.reportError(this.unit.slotId, this.unit.network, maxError.getCode(), maxError.getMessage());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd == null) {
            return;
        }
        AdRecord record = new AdRecord(this.unit.slotId, this.unit.adUnitId);
        record.network = this.unit.network;
        record.format = this.unit.format;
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
        record.adUnitId = maxAd.getAdUnitId();
        record.price = record.ecpm;
        record.creativeId = maxAd.getCreativeId();
        this.holder.record = record;
        if (this.request.callback != null) {
            // recordLoad gets the real durations. They are then zeroed, so reportLoad sends 0 for
            // both.
            AdReporter.recordLoad(record);
            record.loadDuration = 0L;
            record.requestDuration = 0L;
            if (!this.request.reportDisabled) {
                AdReporter.reportLoad(record);
            }
            LoadCallback callback = this.request.callback;
            AdHolder adHolder = this.holder;
            callback.listener.onLoaded(adHolder);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        maxError.getCode();
        maxError.getMessage();
        this.failureCount++;
        AdReporter.reportError(this.unit.slotId, this.unit.network, maxError.getCode(), maxError.getMessage());
        LoadCallback callback = this.request.callback;
        if (callback != null) {
            // Every failure is forwarded with code 60007, with the MAX code and message joined as
            // "code:message". For example, code 204 and message "x" give "204:x".
            callback.listener.onError(60007, maxError.getCode() + ":" + maxError.getMessage());
        }
    }
}
