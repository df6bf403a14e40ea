/*
 * Connects Kwai interstitial load callbacks to the shared load flow. The caller supplies the
 * request context, the slot description and a CachedAdImpl. On load, the Kwai ad and a fresh
 * AdInfo are stored on that object, the load is logged and the same object goes to the listener. A
 * null ad or a failure is logged unless silent. It then goes to the waterfall while that is
 * unfinished, and to the listener otherwise.
 */
package adlisteners;

import model.Waterfall;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;



import com.kwai.network.sdk.constant.KwaiError;

import kwaiad.KwaiAd;

import kwailoader.KwaiLoadCallback;


/**
 * Handles Kwai interstitial load results by filling in the CachedAdImpl passed at construction rather
 * than creating one.
 */
public final class KwaiInstlListener implements KwaiLoadCallback {
    public final CachedAdImpl loadedAd;
    public final AdRequest slot;
    public final AdLoadContext request;

    public KwaiInstlListener(AdLoadContext request, AdRequest slot, CachedAdImpl loadedAd) {
        this.loadedAd = loadedAd;
        this.slot = slot;
        this.request = request;
    }

    @Override // kwailoader.KwaiLoadCallback
    public final void onFailed(String str, KwaiError kwaiError) {
        // The "code:msg" text is used only for the failure log; the listener receives the code and
        // message separately.
        String str2 = kwaiError.getCode() + ":" + kwaiError.getMsg();
        if (!this.request.silent) {
            // Failures are logged with code 60007 ahead of routing.
            AdEventLogger.logUnsuccessfulUnit(this.slot, "kw", 60007, str2);
        }
        AdLoadContext adRequest = this.request;
        Waterfall chain = adRequest.waterfall;
        // While a chain is unfinished the failure goes only to the chain; otherwise the listener
        // hears it.
        if (chain != null && !chain.isExhausted()) {
            this.request.waterfall.loadNext("kw");
            return;
        }
        LoadCallbackWrapper callbackHolder = adRequest.listenerHolder;
        if (callbackHolder != null) {
            callbackHolder.delegate.onError(kwaiError.getCode(), kwaiError.getMsg());
        }
    }

    @Override // kwailoader.KwaiLoadCallback
    public final void onLoaded(String str, Object obj) {
        KwaiAd kwaiAd = (KwaiAd) obj;
        // A null ad counts as no fill and is handled after this success block.
        if (kwaiAd != null) {
            this.loadedAd.kwInterstitialAd = kwaiAd;
            AdRequest adSlot = this.slot;
            AdInfo adInfo = new AdInfo(adSlot.slotId, adSlot.unitId);
            adInfo.platform = "kw";
            adInfo.adFormat = 3;
            // This overwrites the "kw" set just above, so the recorded platform is whatever the
            // slot carries.
            adInfo.platform = adSlot.platform;
            adInfo.bidType = adSlot.bidType;
            adInfo.errorCode = adSlot.errorCode;
            adInfo.loadDuration = System.currentTimeMillis() - adSlot.loadStartTime;
            adInfo.totalDuration = System.currentTimeMillis() - adSlot.requestStartTime;
            adInfo.status = 0;
            adInfo.groupId = adSlot.group;
            adInfo.unitId = (adInfo.unitId = adSlot.unitId);
            // parseDouble throws on a null or non-numeric price; such a price leaves price and
            // bidPrice at their defaults. At that point kwaiAd is already stored on loadedAd but adInfo is not.
            try {
                // Both fields parse the same string, so they end up equal; for example "0.85"
                // gives 0.85 for each.
                adInfo.price = Double.parseDouble(kwaiAd.getPrice());
                adInfo.bidPrice = Double.parseDouble(kwaiAd.getPrice());
            } catch (NullPointerException | NumberFormatException e) {
                // Price unavailable; keep the AdInfo defaults.
            }
            // The AdInfo is attached to the shared CachedAdImpl before logging, so the listener
            // receives the object with its details already set.
            this.loadedAd.details = adInfo;
            AdEventLogger.logLoad(adInfo);
            // The durations are cleared after the load log, so the disperse log reports zero for
            // both.
            adInfo.loadDuration = 0;
            adInfo.totalDuration = 0L;
            if (!this.request.silent) {
                AdEventLogger.logDisperse(adInfo);
            }
            LoadCallbackWrapper callbackHolder = this.request.listenerHolder;
            if (callbackHolder != null) {
                callbackHolder.delegate.onLoaded(this.loadedAd);
            }
            adInfo.toString();
            return;
        }
        // No fill is routed like a failure, but the listener gets code -1 and a fixed message.
        AdLoadContext adRequest = this.request;
        Waterfall chain = adRequest.waterfall;
        if (chain != null && !chain.isExhausted()) {
            this.request.waterfall.loadNext("kw");
        } else {
            LoadCallbackWrapper callbackHolder2 = adRequest.listenerHolder;
            if (callbackHolder2 != null) {
                callbackHolder2.delegate.onError(-1, "fetch kwai instl no fill");
            }
        }
        // No fill is logged with code 60008 after routing, whichever branch ran, unless the
        // request is silent.
        if (!this.request.silent) {
            AdEventLogger.logUnsuccessful(this.slot.slotId, "kw", 60008, "");
        }
    }

    /**
     * Request notifications are ignored.
     */
    @Override // kwailoader.KwaiLoadCallback
    public final void onRequested(String str) {
    }
}
