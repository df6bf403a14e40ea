/*
 * Receives the Pangle rewarded-ad load result for one slot. On success it builds an AdInfo from
 * the snapshot, taking the bid price from the ad's media extra info when bidType is "2". It then
 * delivers a CachedAdImpl to the callback, unless the load is silent and PangleBidHelper reports
 * the ad as already recorded. In that case it reports an event and advances the waterfall without
 * delivering. A null ad goes straight to the callback as an error. An SDK error advances the
 * waterfall until it is exhausted and then notifies the callback.
 */
package Bravalin;

import tracking.AdEventLogger;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import model.AdLoadContext;
import model.AdRequest;


import tracking.AdEventReporter;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

/**
 * Clones the slot at construction, so later changes to the shared AdRequest do not alter the
 * values recorded for this load. Load errors are still reported against the original source.
 */
public final class
PangleRewardLoadListener implements PAGRewardedAdLoadListener {
    public final AdRequest source;
    public final AdLoadContext request;
    /**
     * The success path reads only this copy; onError reads source.
     */
    public final AdRequest snapshot;

    public PangleRewardLoadListener(AdRequest slot, AdLoadContext request) {
        this.source = slot;
        this.request = request;
        this.snapshot = slot.clone();
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd ad_) {
        PAGRewardedAd pAGRewardedAd = (PAGRewardedAd) ad_;
        // Unlike onError, a null ad skips the waterfall and notifies the callback at once.
        if (pAGRewardedAd == null) {
            LoadCallbackWrapper reward = request.listenerHolder;
            if (reward != null) {
                reward.delegate.onError(-1, "");
            }
            if (!request.silent) {
                AdEventLogger.logUnsuccessful(snapshot.slotId, "pgl", 60008, "");
            }
            return;
        }
        AdInfo adInfo = AdInfo.fromRewarded(snapshot.slotId, snapshot.unitId, pAGRewardedAd, "pgl");
        adInfo.platform = "pgl";
        adInfo.placementId = snapshot.unitId;
        adInfo.unitId = snapshot.unitId;
        try {

            if ("2".equals(snapshot.bidType)) {
                // A missing "price" formats as "null" and parseDouble throws; the empty catch then
                // keeps the price set by fromRewarded. A comma separator is also swapped for a
                // dot.
                adInfo.price = Double.parseDouble(String.format("%s", pAGRewardedAd.getMediaExtraInfo().get("price")).replace(",", "."));
                adInfo.rawPrice = adInfo.price;
            } else {
                adInfo.price = snapshot.floorPrice;
            }
        } catch (Exception e) {
        }

        adInfo.bidType = snapshot.bidType;
        adInfo.errorCode = snapshot.errorCode;
        adInfo.level = snapshot.level;
        adInfo.loadDuration = System.currentTimeMillis() - snapshot.loadStartTime;
        adInfo.totalDuration = System.currentTimeMillis() - snapshot.requestStartTime;
        adInfo.state = 0;
        // The check uses the slot ID and the loaded ad.
        boolean correct = mediation.PangleBidHelper.isAdRecorded(snapshot.slotId, pAGRewardedAd);
        // In this branch the callback is never told; with no waterfall or an exhausted one,
        // nothing further happens.
        if (request.silent && correct) {
            AdEventReporter.report("advertisement-transmit-couple-align", AdEventLogger.buildParams(adInfo));
            if (request.waterfall != null && !request.waterfall.isExhausted()) {
                request.waterfall.loadNext("pgl");
            }
        } else {
            CachedAdImpl wrapper = new CachedAdImpl(pAGRewardedAd, adInfo, "pgl");
            AdEventLogger.logLoad(adInfo);
            // Durations are zeroed after logLoad, so the disperse event reports zero for both.
            adInfo.loadDuration = 0;
            adInfo.totalDuration = 0;

            if (!request.silent) {
                AdEventLogger.logDisperse(adInfo);
            }

            LoadCallbackWrapper reward = request.listenerHolder;
            if (reward != null) {
                reward.delegate.onLoaded(wrapper);
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        if (!request.silent) {
            // Errors are logged against the original slot, not the snapshot.
            AdEventLogger.logUnsuccessfulUnit(source, "pgl", 60007, code + ":" + message);
        }
        if (request.waterfall != null && !request.waterfall.isExhausted()) {
            request.waterfall.loadNext("pgl");
        } else {
            LoadCallbackWrapper reward = request.listenerHolder;
            if (reward != null) {
                reward.delegate.onError(code, message);
            }
        }
    }
}
