package adlisteners;

import admodel.AdCallbackHolder;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdSlot;
import admodel.LoadedAd;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zalvaza.sdk.AdCallbacks;

import java.util.concurrent.TimeUnit;

import reporting.AdReporter;
import reporting.EventTracker;

/**
 * Loads MAX native ads into a shared LoadedAd. retryCount counts consecutive failures and is reset
 * only by a successful load.
 */
public final class MaxNativeListener extends MaxNativeAdListener {
    public final LoadedAd loadedAd;
    public final AdSlot slot;
    public final AdRequest request;
    public int retryCount;
    public final MaxNativeAdLoader loader;

    public MaxNativeListener(LoadedAd loadedAd, AdSlot slot, AdRequest request, MaxNativeAdLoader maxNativeAdLoader) {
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
        AdSlot adSlot = this.slot;
        // Every failure is reported, without checking request.quiet.
        AdReporter.reportFailure(adSlot.slotId, adSlot.network, maxError.getCode(), maxError.getMessage());
        // Retry with exponential backoff, capped at 64 seconds.
        long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i)));
        // A retry is scheduled on every failure, whether or not a listener is attached.
        new Handler().postDelayed(new MaxNativeRetry(this), millis);
        AdCallbackHolder callbackHolder = this.request.callbackHolder;
        if (callbackHolder == null) {
            return;
        }
        boolean enabled = MaxAdHelper.enabled;
        // The listener gets an error only on exactly the third consecutive failure, so only once;
        // later failures keep retrying without telling it.
        if (this.retryCount != 3) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(maxError.getCode());
        sb.append(":");
        sb.append(maxError.getMessage());
        callbackHolder.listener.onError(60007, sb.toString());
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
        LoadedAd ad = this.loadedAd;
        ad.loaded = true;
        AdCallbacks.InteractionListener interactionListener = ad.interactionListener;
        if (interactionListener != null) {
            interactionListener.onAdVideoBarClick();
        }
        EventTracker.track("drive-involve-procedure-course", AdReporter.toParams(this.loadedAd.adInfo));
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // A null ad is ignored: no retry, no report and no listener call.
        if (maxAd == null) {
            return;
        }
        this.loadedAd.maxAd = maxAd;
        AdSlot adSlot = this.slot;
        AdInfo adInfo = new AdInfo(adSlot.slotId, adSlot.adUnitId);
        adInfo.network = adSlot.network;
        adInfo.bidType = adSlot.bidType;
        adInfo.loadDuration = System.currentTimeMillis() - adSlot.loadStartTime;
        adInfo.totalDuration = System.currentTimeMillis() - adSlot.requestStartTime;
        // Copied before the reset so the load record shows how many failures came before this
        // fill.
        adInfo.retryCount = this.retryCount;
        adInfo.placementGroup = adSlot.placementGroup;
        this.retryCount = 0;
        MaxAdHelper.fillAdInfo(adInfo, maxAd);
        this.loadedAd.adInfo = adInfo;
        // Without a listener, the load is neither recorded nor delivered, though maxAd and adInfo
        // are still stored on loadedAd.
        if (this.request.callbackHolder != null) {
            AdReporter.recordLoad(adInfo);
            // Zeroed after recordLoad so the listener sees 0 durations.
            adInfo.loadDuration = 0;
            adInfo.totalDuration = 0L;
            this.request.callbackHolder.listener.onAdReady(this.loadedAd);
        }
        long j = adSlot.slotId;
        String str = adSlot.adUnitId;
        maxAd.getNetworkName();
        maxAd.getCreativeId();
    }
}
