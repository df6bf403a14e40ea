/*
 * Adapts Bigo's load callbacks to the shared load flow. A request context (waterfall, listener
 * holder, silent flag) and a slot description (ids, bid type, floor price, timestamps) are
 * supplied at construction and read on each callback. A loaded interstitial gets an AdInfo with
 * its price and timing, is logged and then delivered. A null ad or an error is routed onward and,
 * unless the request is silent, logged.
 */
package adlisteners;

import model.Waterfall;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;




import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

/**
 * Turns Bigo interstitial load results into a CachedAdImpl for the request's listener. No fill or an
 * error goes to the fallback chain, or to the listener when there is no chain or it has finished.
 */
public final class BigoInterstitialListener implements AdLoadListener {
    public final AdLoadContext request;
    public final AdRequest slot;

    public BigoInterstitialListener(AdRequest slot, AdLoadContext request) {
        this.request = request;
        this.slot = slot;
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public final void onAdLoaded(Ad ad) {
        // The cast comes before the null check; a null ad casts to null and takes the no-fill
        // branch.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        if (interstitialAd == null) {
            AdLoadContext adRequest = this.request;
            Waterfall chain = adRequest.waterfall;
            // While a chain is unfinished it alone handles the failure; otherwise the listener is
            // told directly.
            if (chain != null && !chain.isExhausted()) {
                this.request.waterfall.loadNext("bigo");
            } else {
                LoadCallbackWrapper callbackHolder = adRequest.listenerHolder;
                if (callbackHolder != null) {
                    callbackHolder.delegate.onError(-1, "fetch bigo no fill");
                }
            }
            // No-fill is logged with code 60008 and an empty message only after the chain or
            // listener has been told; silent requests skip the log.
            if (!this.request.silent) {
                AdEventLogger.logUnsuccessful(this.slot.slotId, "bigo", 60008, "");
                return;
            }
            return;
        }
        AdRequest adSlot = this.slot;
        AdInfo adInfo = new AdInfo(adSlot.slotId, adSlot.unitId);
        adInfo.platform = "bigo";
        adInfo.adFormat = 3;
        try {
            // Bid type "2" takes the price from the ad's bid; any other bid type uses the slot's
            // floor price.
            if ("2".equals(adSlot.bidType)) {
                adInfo.bidPrice = interstitialAd.getBid().getPrice();
                // The price is rounded to two decimals by formatting it as a float. In locales
                // with a comma decimal separator the comma is swapped for a dot so parseDouble
                // accepts it: a price of 1.2345 formats as "1,23" and parses to 1.23.
                adInfo.price = Double.parseDouble(String.format("%.2f", Float.valueOf((float) interstitialAd.getBid().getPrice())).replace(",", "."));
            } else {
                adInfo.price = adSlot.floorPrice;
            }
        } catch (Exception unused) {
            adInfo.price = adSlot.floorPrice;
        }
        adInfo.bidType = adSlot.bidType;
        adInfo.errorCode = adSlot.errorCode;
        adInfo.groupId = adSlot.group;
        // Both durations are in milliseconds, measured from the slot's load start and its request
        // start.
        adInfo.loadDuration = System.currentTimeMillis() - adSlot.loadStartTime;
        adInfo.totalDuration = System.currentTimeMillis() - adSlot.requestStartTime;
        adInfo.status = 0;
        adInfo.unitId = (adInfo.unitId = adSlot.unitId);
        CachedAdImpl loadedAd = new CachedAdImpl(interstitialAd, adInfo);
        AdEventLogger.logLoad(adInfo);
        // The durations are zeroed after the load log, so the disperse log that follows sees zero
        // for both.
        adInfo.loadDuration = 0;
        adInfo.totalDuration = 0L;
        if (!this.request.silent) {
            AdEventLogger.logDisperse(adInfo);
        }
        LoadCallbackWrapper callbackHolder = this.request.listenerHolder;
        if (callbackHolder != null) {
            callbackHolder.delegate.onLoaded(loadedAd);
        }
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public final void onError(AdError adError) {
        adError.getCode();
        adError.getMessage();
        if (!this.request.silent) {
            // Errors are logged with code 60007 and a "code:message" detail before they are
            // routed. The no-fill path logs after routing instead.
            AdEventLogger.logUnsuccessfulUnit(this.slot, "bigo", 60007, adError.getCode() + ":" + adError.getMessage());
        }
        AdLoadContext adRequest = this.request;
        Waterfall chain = adRequest.waterfall;
        // Routing matches the no-fill case, but the listener gets Bigo's own error code and
        // message instead of -1.
        if (chain != null && !chain.isExhausted()) {
            this.request.waterfall.loadNext("bigo");
        } else {
            LoadCallbackWrapper callbackHolder = adRequest.listenerHolder;
            if (callbackHolder != null) {
                callbackHolder.delegate.onError(adError.getCode(), adError.getMessage());
            }
        }
    }
}
