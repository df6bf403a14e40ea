package adlisteners;

import adchain.FallbackChain;

import admodel.AdCallbackHolder;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdSlot;
import admodel.LoadedAd;

import reporting.AdReporter;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

/**
 * Turns Bigo interstitial load results into a LoadedAd for the request's listener. No fill or an
 * error goes to the fallback chain, or to the listener when there is no chain.
 */
public final class BigoInterstitialListener implements AdLoadListener {
    public final AdRequest request;
    public final AdSlot slot;

    public BigoInterstitialListener(AdSlot slot, AdRequest request) {
        this.request = request;
        this.slot = slot;
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public final void onAdLoaded(Ad ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // A null ad counts as no fill and follows the same route as onError, but is reported under
        // 60008 instead of 60007.
        if (interstitialAd == null) {
            AdRequest adRequest = this.request;
            FallbackChain chain = adRequest.fallbackChain;
            // When a chain exists, it alone handles the failure, and only while unfinished. The
            // listener is told directly only when there is no chain.
            if (chain != null) {
                if (!chain.isFinished()) {
                    this.request.fallbackChain.onNetworkFailed("bigo");
                }
            } else {
                AdCallbackHolder callbackHolder = adRequest.callbackHolder;
                if (callbackHolder != null) {
                    callbackHolder.listener.onError(-1, "fetch bigo no fill");
                }
            }
            if (!this.request.quiet) {
                AdReporter.reportFailure(this.slot.slotId, "bigo", 60008, "");
                return;
            }
            return;
        }
        AdSlot adSlot = this.slot;
        AdInfo adInfo = new AdInfo(adSlot.slotId, adSlot.adUnitId);
        adInfo.network = "bigo";
        adInfo.adType = 3;
        try {
            // Only bid type "2" reads the bid; every other type takes the slot's floor price.
            if ("2".equals(adSlot.bidType)) {
                adInfo.bidPrice = interstitialAd.getBid().getPrice();
                // String.format follows the default locale, which may use a comma decimal
                // separator; the replace keeps parseDouble working. E.g. 1.2345 gives "1,23", then
                // 1.23.
                adInfo.price = Double.parseDouble(String.format("%.2f", Float.valueOf((float) interstitialAd.getBid().getPrice())).replace(",", "."));
            } else {
                adInfo.price = adSlot.floorPrice;
            }
        } catch (Exception unused) {
            adInfo.price = adSlot.floorPrice;
        }
        adInfo.bidType = adSlot.bidType;
        adInfo.errorCode = adSlot.errorCode;
        adInfo.placementGroup = adSlot.placementGroup;
        adInfo.loadDuration = System.currentTimeMillis() - adSlot.loadStartTime;
        adInfo.totalDuration = System.currentTimeMillis() - adSlot.requestStartTime;
        adInfo.status = 0;
        adInfo.adUnitId = (adInfo.requestAdUnitId = adSlot.adUnitId);
        LoadedAd loadedAd = new LoadedAd(interstitialAd, adInfo);
        // recordLoad sees the real durations; they are zeroed afterwards, so reportLoaded and the
        // listener get 0.
        AdReporter.recordLoad(adInfo);
        adInfo.loadDuration = 0;
        adInfo.totalDuration = 0L;
        if (!this.request.quiet) {
            AdReporter.reportLoaded(adInfo);
        }
        AdCallbackHolder callbackHolder = this.request.callbackHolder;
        if (callbackHolder != null) {
            callbackHolder.listener.onAdReady(loadedAd);
        }
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public final void onError(AdError adError) {
        adError.getCode();
        adError.getMessage();
        if (!this.request.quiet) {
            AdReporter.reportSlotError(this.slot, "bigo", 60007, adError.getCode() + ":" + adError.getMessage());
        }
        AdRequest adRequest = this.request;
        FallbackChain chain = adRequest.fallbackChain;
        if (chain != null) {
            if (!chain.isFinished()) {
                this.request.fallbackChain.onNetworkFailed("bigo");
            }
        } else {
            AdCallbackHolder callbackHolder = adRequest.callbackHolder;
            if (callbackHolder != null) {
                callbackHolder.listener.onError(adError.getCode(), adError.getMessage());
            }
        }
    }
}
