/*
 * Handles the outcome of a Bigo rewarded-video load for one slot. A loaded ad becomes a cached ad
 * that is passed to the caller's callback. A missing ad or an SDK error instead moves the
 * waterfall on. On success it builds an AdInfo from the slot's fields, logs the load and hands a
 * CachedAdImpl to listenerHolder. On failure it advances request.waterfall while entries remain,
 * and reports the error to the callback only when no waterfall exists or it is exhausted. Logging
 * is skipped when request.silent is set.
 */
package Bravalin;

import tracking.AdEventLogger;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import model.AdLoadContext;
import model.AdRequest;


import tracking.AdEventReporter;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;

public final class BigoRewardLoadListener implements AdLoadListener {
    public final AdLoadContext request;
    public final AdRequest source;

    public BigoRewardLoadListener(AdRequest slot, AdLoadContext request) {
        this.request = request;
        this.source = slot;
    }

    @Override
    public final void onAdLoaded(Ad ad_) {
        // The cast runs before the null check, so an Ad of any other subtype throws
        // ClassCastException here.
        RewardVideoAd ad = (RewardVideoAd) ad_;
        // While a chain is unfinished only the chain is advanced; otherwise the callback hears
        // the error.
        if (ad == null) {
            if (request.waterfall != null && !request.waterfall.isExhausted()) {
                request.waterfall.loadNext("bigo");
            } else {
                LoadCallbackWrapper reward = request.listenerHolder;
                if (reward != null) {
                    reward.delegate.onError(-1, "fetch bigo reward failed");
                }
            }

            if (!request.silent) {
                // 60008 marks a null ad; onError logs 60007 for an SDK error.
                AdEventLogger.logUnsuccessful(source.slotId, "bigo", 60008, "");
            }
            return;
        }
        AdInfo adInfo = new AdInfo(source.slotId, source.unitId);
        adInfo.platform = "bigo";
        adInfo.adFormat = 3;
        try {
            if ("2".equals(source.bidType)) {
                adInfo.rawPrice = ad.getBid().getPrice();
                // The price is rounded to two decimals via String.format, which uses the default
                // locale, so a comma separator is swapped for a dot, e.g. 1.2345 gives "1,23" in a
                // comma locale, then "1.23", then 1.23.
                adInfo.price = Double.parseDouble(String.format("%.2f", (float) ad.getBid().getPrice()).replace(",", "."));
            } else {
                adInfo.price = source.floorPrice;
            }
        } catch (Exception e) {
            // Any failure while reading the bid, such as a null getBid(), falls back to the slot's
            // floor price.
            adInfo.price = source.floorPrice;
        }
        adInfo.bidType = source.bidType;
        adInfo.errorCode = source.errorCode;
        adInfo.level = source.level;
        // Load time is measured from the slot's load start and total time from the request start.
        adInfo.loadDuration = System.currentTimeMillis() - source.loadStartTime;
        adInfo.totalDuration = System.currentTimeMillis() - source.requestStartTime;
        adInfo.state = 0;
        adInfo.unitId = source.unitId;
        adInfo.placementId = source.unitId;
        CachedAdImpl auc = new CachedAdImpl(ad, adInfo);
        AdEventLogger.logLoad(adInfo);
        // Durations are zeroed after logLoad, so the disperse event below reports zero for both.
        adInfo.loadDuration = 0;
        adInfo.totalDuration = 0;
        if (!request.silent) {
            AdEventLogger.logDisperse(adInfo);
        }
        if (request.listenerHolder != null) {
            request.listenerHolder.delegate.onLoaded(auc);
        }

    }

    @Override
    public final void onError(AdError errorInfo) {
        // These two calls discard their results; the values are read again below.
        errorInfo.getCode();
        errorInfo.getMessage();

        if (!request.silent) {
            AdEventLogger.logUnsuccessfulUnit(source, "bigo", 60007, errorInfo.getCode() + ":" + errorInfo.getMessage());
        }
        // Only the logging depends on silent; the waterfall or callback step always runs.
        if (request.waterfall != null && !request.waterfall.isExhausted()) {
            request.waterfall.loadNext("bigo");
        } else {
            LoadCallbackWrapper reward = this.request.listenerHolder;
            if (reward != null) {
                reward.delegate.onError(errorInfo.getCode(), errorInfo.getMessage());
            }
        }
    }
}
