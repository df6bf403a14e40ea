package adlisteners;

import adchain.FallbackChain;

import admodel.AdCallbackHolder;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdSlot;
import admodel.LoadedAd;

import com.kwai.network.sdk.constant.KwaiError;

import kwaiad.KwaiAd;

import kwailoader.KwaiLoadCallback;

import reporting.AdReporter;

/**
 * Handles Kwai interstitial load results by filling in the LoadedAd passed at construction rather
 * than creating one.
 */
public final class KwaiInstlListener implements KwaiLoadCallback {
    public final LoadedAd loadedAd;
    public final AdSlot slot;
    public final AdRequest request;

    public KwaiInstlListener(AdRequest request, AdSlot slot, LoadedAd loadedAd) {
        this.loadedAd = loadedAd;
        this.slot = slot;
        this.request = request;
    }

    @Override // kwailoader.KwaiLoadCallback
    public final void onFailed(String str, KwaiError kwaiError) {
        String str2 = kwaiError.getCode() + ":" + kwaiError.getMsg();
        if (!this.request.quiet) {
            AdReporter.reportSlotError(this.slot, "kw", 60007, str2);
        }
        AdRequest adRequest = this.request;
        FallbackChain chain = adRequest.fallbackChain;
        // With a chain, the failure goes only to the chain and only while it is unfinished; the
        // listener hears it only when there is no chain.
        if (chain != null) {
            if (!chain.isFinished()) {
                this.request.fallbackChain.onNetworkFailed("kw");
                return;
            }
            return;
        }
        AdCallbackHolder callbackHolder = adRequest.callbackHolder;
        if (callbackHolder != null) {
            callbackHolder.listener.onError(kwaiError.getCode(), kwaiError.getMsg());
        }
    }

    @Override // kwailoader.KwaiLoadCallback
    public final void onLoaded(String str, Object obj) {
        KwaiAd kwaiAd = (KwaiAd) obj;
        // A null result is treated as no fill and reported under 60008, where onFailed uses 60007.
        if (kwaiAd != null) {
            this.loadedAd.kwaiAd = kwaiAd;
            AdSlot adSlot = this.slot;
            AdInfo adInfo = new AdInfo(adSlot.slotId, adSlot.adUnitId);
            adInfo.network = "kw";
            adInfo.adType = 3;
            adInfo.network = adSlot.network;
            adInfo.bidType = adSlot.bidType;
            adInfo.errorCode = adSlot.errorCode;
            adInfo.loadDuration = System.currentTimeMillis() - adSlot.loadStartTime;
            adInfo.totalDuration = System.currentTimeMillis() - adSlot.requestStartTime;
            adInfo.status = 0;
            adInfo.placementGroup = adSlot.placementGroup;
            adInfo.adUnitId = (adInfo.requestAdUnitId = adSlot.adUnitId);
            // parseDouble throws on a null or non-numeric price and nothing here catches it; at
            // that point kwaiAd is already stored on loadedAd but adInfo is not.
            adInfo.price = Double.parseDouble(kwaiAd.getPrice());
            adInfo.bidPrice = Double.parseDouble(kwaiAd.getPrice());
            // Set before onAdReady so the listener receives an ad with both kwaiAd and adInfo
            // filled.
            this.loadedAd.adInfo = adInfo;
            // Durations are recorded first, then zeroed, so reportLoaded and the listener see 0.
            AdReporter.recordLoad(adInfo);
            adInfo.loadDuration = 0;
            adInfo.totalDuration = 0L;
            if (!this.request.quiet) {
                AdReporter.reportLoaded(adInfo);
            }
            AdCallbackHolder callbackHolder = this.request.callbackHolder;
            if (callbackHolder != null) {
                callbackHolder.listener.onAdReady(this.loadedAd);
            }
            adInfo.toString();
            return;
        }
        AdRequest adRequest = this.request;
        FallbackChain chain = adRequest.fallbackChain;
        if (chain != null) {
            if (!chain.isFinished()) {
                this.request.fallbackChain.onNetworkFailed("kw");
            }
        } else {
            AdCallbackHolder callbackHolder2 = adRequest.callbackHolder;
            if (callbackHolder2 != null) {
                callbackHolder2.listener.onError(-1, "fetch kwai instl no fill");
            }
        }
        if (!this.request.quiet) {
            AdReporter.reportFailure(this.slot.slotId, "kw", 60008, "");
        }
    }

    @Override // kwailoader.KwaiLoadCallback
    public final void onRequested(String str) {
    }
}
