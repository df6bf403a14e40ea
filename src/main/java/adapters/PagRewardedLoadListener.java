/*
 * Handles the Pangle rewarded-ad load result for one request under the platform tag "pgm". On
 * error it logs unless silent and then either advances the waterfall or forwards the SDK code and
 * message to the load callback. On success it builds an AdInfo, lets the winning-bid info override
 * ecpm, revenue, network name, unit and placement when present, logs the load and hands a
 * CachedAdImpl to the callback.
 */
package adapters;

import model.Waterfall;

import tracking.AdEventLogger;

import Synerex.AdInfo;


import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback;

public final class PagRewardedLoadListener implements PAGRewardedAdLoadCallback {
    public final model.AdLoadContext options;
    public final model.AdRequest config;
    public final model.AdRequest configCopy;

    public PagRewardedLoadListener(model.AdRequest config, model.AdLoadContext options) {
        this.config = config;
        this.options = options;
        this.configCopy = config.clone();
    }

    @Override
    public final void onError(PAGErrorModel error) {
        int code = error.getErrorCode();
        String msg = error.getErrorMessage();
        if (!options.silent) {
            // Code and message are joined for the log, so code 3 with message "timeout" is logged
            // as "3:timeout".
            tracking.AdEventLogger.logUnsuccessfulUnit(config, "pgm", 60007, code + ":" + msg);
        }

        // Hand over to the next network while the waterfall still has entries
        Waterfall retry = options.waterfall;
        if (retry != null && !retry.isExhausted()) {
            options.waterfall.loadNext("pgm");
            return;
        }
        ads.LoadCallbackWrapper lr = options.listenerHolder;
        if (lr != null) {
            // Unlike the Mintegral adapter, the SDK's own code and message reach the caller
            // unchanged.
            lr.delegate.onError(code, msg);
        }
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd ad) {
        PAGRewardedAd pagAd = (PAGRewardedAd) ad;
        // A null ad only logs a 60008 failure when not silent; neither the waterfall nor the load
        // callback is told.
        if (pagAd == null) {
            if (!options.silent) {
                tracking.AdEventLogger.logUnsuccessful(configCopy.slotId, "pgm", 60008, "");
            }
            return;
        }
        AdInfo m = AdInfo.fromRewarded(configCopy.slotId, configCopy.placementId, pagAd, "pgm");
        m.platform = "pgm";
        // Unit id starts as the placement id; the winning-bid block below may replace both.
        m.unitId = configCopy.placementId;
        m.placementId = configCopy.placementId;

        PAGRevenueInfo revenueInfo = pagAd.getPAGRevenueInfo();
        if (revenueInfo != null) {
            PAGAdEcpmInfo ecpmInfo = revenueInfo.getWinEcpm();
            if (ecpmInfo != null) {
                // Commas in the cpm string are turned into dots first, so "1,25" parses as 1.25;
                // the revenue string is parsed as is, and a value Double.parseDouble cannot read
                // throws NumberFormatException.
                m.ecpm = Double.parseDouble(ecpmInfo.getCpm().replace(",", "."));
                m.revenue = Double.parseDouble(ecpmInfo.getRevenue());
                m.adnName = ecpmInfo.getAdnName();
                m.unitId = ecpmInfo.getAdUnit();
                m.placementId = ecpmInfo.getPlacement();
            }
        }

        m.tag = configCopy.tag;
        m.errorCode = configCopy.errorCode;
        m.retryCount = configCopy.retryCount;
        // Durations are measured from the clone's start times, the same way as in the Mintegral
        // adapter.
        m.loadDuration = System.currentTimeMillis() - configCopy.loadStartTime;
        m.requestDuration = System.currentTimeMillis() - configCopy.requestStartTime;
        m.state = 0;

        ads.CachedAdImpl loadedAd = new ads.CachedAdImpl(pagAd, m, "pgm");
        tracking.AdEventLogger.logLoad(m);
        // The real durations have gone to logLoad; zeroing them keeps later logs of this AdInfo,
        // such as logDisperse, at 0.
        m.loadDuration = 0L;
        m.requestDuration = 0L;

        if (!options.silent) {
            tracking.AdEventLogger.logDisperse(m);
        }

        ads.LoadCallbackWrapper lr = options.listenerHolder;
        if (lr != null) {
            lr.delegate.onLoaded(loadedAd);
        }

        String unit = config.placementId;
    }
}
