package adapters;

import core.AdInfo;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback;

/**
 * Load callback for PAG rewarded ads. On success it builds AdInfo and passes a LoadedAd to the
 * caller. On error it moves to the next waterfall entry or reports to the caller.
 */
public final class PagRewardedLoadListener implements PAGRewardedAdLoadCallback {
    public final core.LoadOptions options;
    public final core.AdRequest config;
    public final core.AdRequest configCopy;

    public PagRewardedLoadListener(core.AdRequest config, core.LoadOptions options) {
        this.config = config;
        this.options = options;
        // Snapshot taken at construction. The success path reads slot, placement, tag, retry and
        // timing fields from it.
        this.configCopy = config.clone();
    }

    @Override
    public final void onError(PAGErrorModel error) {
        int code = error.getErrorCode();
        String msg = error.getErrorMessage();
        if (!options.silent) {
            report.AdReporter.reportRequestFailure(config, "pgm", 60007, code + ":" + msg);
        }

        // Hand over to the next network while the waterfall still has entries
        waterfall.Waterfall retry = options.waterfall;
        // The caller's callback receives the error only when there is no waterfall or it has
        // finished.
        if (retry != null && !retry.isFinished()) {
            options.waterfall.loadNext("pgm");
            return;
        }
        core.LoadCallbackHolder lr = options.callbackHolder;
        if (lr != null) {
            lr.callback.onError(code, msg);
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        PAGRewardedAd pagAd = (PAGRewardedAd) ad;
        // A null ad produces only a 60008 failure report, unless silent, and then returns.
        if (pagAd == null) {
            if (!options.silent) {
                report.AdReporter.reportFailure(configCopy.slotId, "pgm", 60008, "");
            }
            return;
        }
        AdInfo m = AdInfo.create(configCopy.slotId, configCopy.placementId, pagAd, "pgm");
        m.source = "pgm";
        m.adUnitId = configCopy.placementId;
        m.placementId = configCopy.placementId;

        PAGRevenueInfo revenueInfo = pagAd.getPAGRevenueInfo();
        if (revenueInfo != null) {
            PAGAdEcpmInfo ecpmInfo = revenueInfo.getWinEcpm();
            if (ecpmInfo != null) {
                // The cpm may use a comma as decimal separator, so "1,25" becomes 1.25 before
                // parsing. Revenue is parsed unchanged.
                m.ecpm = Double.parseDouble(ecpmInfo.getCpm().replace(",", "."));
                m.revenue = Double.parseDouble(ecpmInfo.getRevenue());
                m.adnName = ecpmInfo.getAdnName();
                // When win-ecpm data exists, its unit and placement replace the placementId values
                // set above.
                m.adUnitId = ecpmInfo.getAdUnit();
                m.placementId = ecpmInfo.getPlacement();
            }
        }

        m.tag = configCopy.tag;
        m.errorCode = configCopy.errorCode;
        m.retryCount = configCopy.retryCount;
        m.loadDuration = System.currentTimeMillis() - configCopy.loadStartTime;
        m.requestDuration = System.currentTimeMillis() - configCopy.requestStartTime;
        m.state = 0;

        core.LoadedAd loadedAd = new core.LoadedAd(pagAd, m, "pgm");
        report.AdReporter.recordLoad(m);
        // Durations are cleared after recordLoad, so only that record carries them. Later reports
        // of this AdInfo see 0.
        m.loadDuration = 0L;
        m.requestDuration = 0L;

        if (!options.silent) {
            report.AdReporter.reportFill(m);
        }

        core.LoadCallbackHolder lr = options.callbackHolder;
        if (lr != null) {
            lr.callback.onLoaded(loadedAd);
        }

        String unit = config.placementId;
    }
}
