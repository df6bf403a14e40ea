/*
 * Relays AppLovin MAX ad view events to the app's holder, the request's load callback, and
 * reporting. A load builds a fresh AdInfo from the unit's timing and the loaded ad's network and
 * revenue details, stores it on the holder, and hands the holder to the request's load listener. A
 * failed load raises failureCount, reports the error and posts an AdViewReloadTask with a doubling
 * delay. failureCount is the state these two paths share: it becomes the next record's retryCount
 * and is cleared on success.
 */
package Bravalin;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.concurrent.TimeUnit;

public final class AdViewListener implements MaxAdViewAdListener {
    public final AdRequest unit;
    public final CachedAdImpl adHolder;
    public final AdLoadContext request;
    public final MaxAdView adView;
    /**
     * Counts load failures since the last success. It is copied into retryCount and reset to zero
     * in onAdLoaded.
     */
    public int failureCount = 0;

    public AdViewListener(AdRequest unit, CachedAdImpl adHolder, AdLoadContext request, MaxAdView adView) {
        this.unit = unit;
        this.adHolder = adHolder;
        this.request = request;
        this.adView = adView;
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        CachedAdImpl holder = this.adHolder;
        if (holder != null && holder.listener != null) {
            holder.listener.onAdVideoBarClick();
        }
        // Tracks the click with the record that onAdLoaded last stored on the holder.
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.adHolder.details));
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        CachedAdImpl holder = this.adHolder;
        if (holder != null && holder.listener != null) {
            holder.listener.onShowError(maxError.getCode(), maxError.getMessage());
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
        // Both durations are measured from timestamps kept on the unit, so they include any
        // retries since those were set.
        record.loadDuration = System.currentTimeMillis() - this.unit.loadStartTime;
        record.requestDuration = System.currentTimeMillis() - this.unit.requestStartTime;
        record.retryCount = this.failureCount;
        record.priority = this.unit.priority;
        this.failureCount = 0;
        record.networkName = maxAd.getNetworkName();
        record.dspName = maxAd.getDspName();
        // MAX revenue is per impression, so multiplying by 1000 gives eCPM. For example, 0.0025
        // becomes 2.5, which is also used as the price.
        record.ecpm = maxAd.getRevenue() * 1000.0d;
        record.revenue = maxAd.getRevenue();
        record.networkPlacement = maxAd.getNetworkPlacement();
        record.unitId = maxAd.getAdUnitId();
        record.price = record.ecpm;
        record.creativeId = maxAd.getCreativeId();
        this.adHolder.details = record;
        // Without a callback the record is only stored on the holder; nothing is recorded,
        // reported or notified.
        if (this.request.listenerHolder != null) {
            AdEventLogger.logLoad(record);
            // Only recordLoad sees the measured durations. reportLoad and any later reader of this
            // record get zeros.
            record.loadDuration = 0L;
            record.requestDuration = 0L;
            if (!this.request.silent) {
                AdEventLogger.logDisperse(record);
            }
            LoadCallbackWrapper callback = this.request.listenerHolder;
            CachedAdImpl holder = this.adHolder;
            callback.delegate.onLoaded(holder);
        }
        long slotId = this.unit.slotId;
        String adUnitId = this.unit.unitId;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        maxError.getCode();
        maxError.getMessage();
        this.failureCount++;
        // The retry delay is 2^min(6, failureCount) seconds: 2 s after the first failure, 8 s
        // after the third, and 64 s from the sixth on. The Handler binds to the calling thread's
        // Looper, so this callback needs a thread that has one.
        AdEventLogger.logUnsuccessful(this.unit.slotId, this.unit.platform, maxError.getCode(), maxError.getMessage());
        // Retry with exponential back-off, capped at 64 seconds
        new Handler().postDelayed(new adapters.BackupAdLoaderRetryTask(this), TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, this.failureCount))));
        LoadCallbackWrapper callback = this.request.listenerHolder;
        // The listener hears of failure only once, on the third consecutive failure. Retries
        // continue either way, and a later success still calls onLoaded.
        if (callback != null && this.failureCount == 3) {
            callback.delegate.onError(60007, maxError.getCode() + ":" + maxError.getMessage());
        }
    }
}
