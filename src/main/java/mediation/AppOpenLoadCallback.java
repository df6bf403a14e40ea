package mediation;

import model.AdInfo;
import model.CallbackHolder;
import report.Reporter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Counts failures since the last success. It is copied to retryCount on success and then
     * reset.
     */
    public int failedAttempts;
    public final model.LoadSession listener;
    public final model.AdRequest request;

    public AppOpenLoadCallback(final model.AdRequest request, final model.LoadSession listener) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        int code = error.getCode();
        String message = error.getMessage();
        ++failedAttempts;
        // Sent even for silent loads, unlike the no-fill report.
        Reporter.reportLoadError(request, "adm", 60007, code + ":" + message);
        CallbackHolder callbackHolder = listener.callbackHolder;
        if (callbackHolder != null) {
            callbackHolder.callback.onError(60007, code + ":" + message);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // A null ad only reports no-fill. The callback is never called, so the caller hears
        // nothing.
        if (ad == null) {
            if (!listener.silent) {
                Reporter.reportNoFill(request.placementId, "adm", 60008, "");
            }
        } else {
            AdInfo info = new AdInfo(this.request.placementId, this.request.bidToken);
            info.adType = this.request.adType;
            info.adUnitId = ad.getAdUnitId();
            // This chain has no null checks. A missing response or adapter info throws here,
            // before any report or callback.
            info.adSourceName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            info.bidType = this.request.bidType;
            info.errorCode = this.request.errorCode;
            info.retryCount = failedAttempts;
            info.groupId = this.request.groupId;
            failedAttempts = 0;
            info.requestDuration = System.currentTimeMillis() - request.requestTime;
            info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            info.status = 0;
            final model.LoadedAd loadedAd = new model.LoadedAd(info, ad);
            Reporter.reportLoaded(info);
            // Zeroed after reportLoaded, so reportFill sees 0 durations.
            info.requestDuration = 0L;
            info.loadDuration = 0L;
            if (!this.listener.silent) {
                Reporter.reportFill(info);
            }
            final CallbackHolder callbackHolder = this.listener.callbackHolder;
            if (callbackHolder != null) {
                callbackHolder.callback.onLoaded(loadedAd);
            }
        }
    }
}
