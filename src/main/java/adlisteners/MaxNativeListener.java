/*
 * Handles MAX native ad events for one CachedAdImpl shared with the caller, along with the slot
 * description, the request context and a loader. Every load failure is logged and schedules
 * another attempt through a retry task that is given this listener. The listener hears of a
 * failure only when the run of consecutive failures reaches three. A successful load stores the
 * MaxAd and a revenue-filled AdInfo on the shared object and passes it to the listener. A click
 * marks the object, tells its interaction listener and reports an event built from its details.
 */
package adlisteners;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import com.zalvaza.supergravitate.CachedAd;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.concurrent.TimeUnit;


/**
 * Loads MAX native ads into a shared CachedAdImpl. retryCount counts consecutive failures and is reset
 * only by a successful load.
 */
public final class MaxNativeListener extends MaxNativeAdListener {
    public final CachedAdImpl loadedAd;
    public final AdRequest slot;
    public final AdLoadContext request;
    /**
     * Consecutive failure count: incremented before the backoff is computed, copied into the
     * AdInfo on success and then cleared.
     */
    public int retryCount;
    public final MaxNativeAdLoader loader;

    public MaxNativeListener(CachedAdImpl loadedAd, AdRequest slot, AdLoadContext request, MaxNativeAdLoader maxNativeAdLoader) {
        this.loadedAd = loadedAd;
        this.slot = slot;
        this.request = request;
        this.loader = maxNativeAdLoader;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        maxError.getCode();
        maxError.getMessage();
        int i = this.retryCount + 1;
        this.retryCount = i;
        AdRequest adSlot = this.slot;
        // Every failure is reported, without checking request.silent.
        AdEventLogger.logUnsuccessful(adSlot.slotId, adSlot.platform, maxError.getCode(), maxError.getMessage());
        // Retry with exponential backoff, capped at 64 seconds.
        long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i)));
        // A Handler built with no arguments uses the calling thread's Looper, so the retry runs on
        // that thread, and the thread must have a Looper.
        new Handler().postDelayed(new adapters.AdLoaderRetryTask(this), millis);
        LoadCallbackWrapper callbackHolder = this.request.listenerHolder;
        // The retry is already scheduled here, so retries go on even when no listener is attached.
        if (callbackHolder == null) {
            return;
        }
        boolean enabled = ads.Flags.enabled;
        // Only the third consecutive failure reaches the listener, as error 60007 with
        // "code:message". Later failures still retry without telling it, and only a successful
        // load resets the count.
        if (this.retryCount != 3) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(maxError.getCode());
        sb.append(":");
        sb.append(maxError.getMessage());
        callbackHolder.delegate.onError(60007, sb.toString());
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
        CachedAdImpl ad = this.loadedAd;
        // The shared object is marked before its interaction listener is called.
        ad.loaded = true;
        CachedAd.Listener interactionListener = ad.listener;
        if (interactionListener != null) {
            interactionListener.onAdVideoBarClick();
        }
        // The click event's parameters come from the details stored by the last successful load.
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.loadedAd.details));
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // A null MaxAd is ignored entirely: nothing is logged, no listener is called and
        // retryCount is not reset.
        if (maxAd == null) {
            return;
        }
        this.loadedAd.maxAd = maxAd;
        AdRequest adSlot = this.slot;
        AdInfo adInfo = new AdInfo(adSlot.slotId, adSlot.unitId);
        adInfo.platform = adSlot.platform;
        adInfo.bidType = adSlot.bidType;
        adInfo.loadDuration = System.currentTimeMillis() - adSlot.loadStartTime;
        adInfo.totalDuration = System.currentTimeMillis() - adSlot.requestStartTime;
        adInfo.retryCount = this.retryCount;
        adInfo.groupId = adSlot.group;
        // The count is cleared only after it is copied, so the AdInfo records how many failures
        // came before this load; two failures and then a success records 2.
        this.retryCount = 0;
        ads.MaxAdManager.fillRevenueInfo(adInfo, maxAd);
        this.loadedAd.details = adInfo;
        // Both the load log and delivery need an attached listener; without one, the ad and its
        // details are stored but nothing is logged.
        if (this.request.listenerHolder != null) {
            AdEventLogger.logLoad(adInfo);
            adInfo.loadDuration = 0;
            adInfo.totalDuration = 0L;
            this.request.listenerHolder.delegate.onLoaded(this.loadedAd);
        }
        long j = adSlot.slotId;
        String str = adSlot.unitId;
        maxAd.getNetworkName();
        maxAd.getCreativeId();
    }
}
