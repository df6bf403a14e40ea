/*
 * Receives Pangle interstitial load results for one request and turns them into a CachedAdImpl for
 * the slot's listener, or into waterfall steps. On a load, an AdInfo is filled from the cloned
 * request and the SDK's extra info. PangleBidHelper.isAdRecorded then checks whether
 * PlacementScheduler already holds an ad with the same request id. Errors, and such repeats during
 * bidding, advance the waterfall while it still has networks.
 */
package mediation;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final AdLoadContext slot;
    public final AdRequest request;

    public PangleInterstitialLoadListener(AdRequest adRequest, AdLoadContext adLoadTask) {
        super();
        this.slot = adLoadTask;
        this.request = adRequest.clone();
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd pAGInterstitialAd) {
        if (pAGInterstitialAd == null) {
            if (this.slot.listenerHolder != null) {
                // A null ad reaches the listener as error -1 with an empty message, without
                // advancing the waterfall or logging anything.
                this.slot.listenerHolder.delegate.onError(-1, "");
            }
        } else {
            AdInfo adInfo = AdInfo.fromInterstitial(this.request.slotId, this.request.placementId, pAGInterstitialAd, "pgl");
            try {
                // bidding type "2" takes the price reported by the SDK
                if ("2".equals(this.request.biddingType)) {
                    // The price is read as text with commas turned into dots, so "1,25"
                    // parses as 1.25, and the parsed value sets both fields.
                    double price = Double.parseDouble(String.format("%s", pAGInterstitialAd.getMediaExtraInfo().get("price")).replace(",", "."));
                    adInfo.bidPrice = price;
                    adInfo.ecpm = price;
                } else {
                    // Any other bidding type takes the ecpm set on the request.
                    adInfo.ecpm = this.request.ecpm;
                }
            }
            catch (Exception exception) {
                // a missing or malformed price is ignored
            }
            adInfo.biddingType = this.request.biddingType;
            adInfo.errorCode = this.request.errorCode;
            adInfo.layer = this.request.layer;
            adInfo.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            adInfo.totalDuration = System.currentTimeMillis() - this.request.requestStartTime;
            adInfo.status = 0;
            adInfo.placementId = this.request.placementId;
            // unitId is set to the placement id, not to the request's unitId.
            adInfo.unitId = adInfo.placementId;
            boolean bl = PangleBidHelper.isAdRecorded(this.request.slotId, pAGInterstitialAd);
            // During bidding, an ad whose request id is already stored is reported and not
            // delivered, and the listener is not called even when the waterfall is exhausted.
            if (this.slot.bidding && bl) {
                AdEventReporter.report("advertisement-transmit-couple-align", AdEventLogger.buildParams(adInfo));
                if (this.slot.waterfall != null && !this.slot.waterfall.isExhausted()) {
                    this.slot.waterfall.loadNext("pgl");
                }
            } else {
                CachedAdImpl loadedAd = new CachedAdImpl(pAGInterstitialAd, adInfo, "pgl");
                AdEventLogger.logLoad(adInfo);
                adInfo.loadDuration = 0L;
                adInfo.totalDuration = 0L;
                // As in the other load paths, the durations are zeroed after the load event, and
                // the disperse event is logged only outside bidding.
                if (!this.slot.bidding) {
                    AdEventLogger.logDisperse(adInfo);
                }
                if (this.slot.listenerHolder != null) {
                    this.slot.listenerHolder.delegate.onLoaded(loadedAd);
                }
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        if (!this.slot.bidding) {
            // The logged message joins code and message, e.g. code 20001 with "no fill" becomes
            // "20001:no fill".
            AdEventLogger.logUnsuccessfulUnit(this.request, "pgl", 60007, new StringBuilder().append(code).append(":").append(message).toString());
        }
        if (this.slot.waterfall != null && !this.slot.waterfall.isExhausted()) {
            this.slot.waterfall.loadNext("pgl");
        } else if (this.slot.listenerHolder != null) {
            // Once no network is left, the SDK's own code and message go to the listener
            // unchanged.
            this.slot.listenerHolder.delegate.onError(code, message);
        }
    }
}
