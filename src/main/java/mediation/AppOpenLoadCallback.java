/*
 * Turns Google app-open load results into a cached ad for the app's load callback, logging each
 * outcome. Failures raise failedAttempts, which the next successful load records as retryCount
 * before resetting it to zero.
 */
package mediation;

import Synerex.AdInfo;
import ads.LoadCallbackWrapper;
import tracking.AdEventLogger;


import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Failures since the last successful load on this callback instance.
     */
    public int failedAttempts;
    public final model.AdLoadContext listener;
    public final model.AdRequest request;

    public AppOpenLoadCallback(final model.AdRequest request, final model.AdLoadContext listener) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        int code = error.getCode();
        String message = error.getMessage();
        ++failedAttempts;
        AdEventLogger.logUnsuccessfulUnit(request, "adm", 60007, code + ":" + message);
        LoadCallbackWrapper callbackHolder = listener.listenerHolder;
        if (callbackHolder != null) {
            // The callback gets 60007 as its code, with the network's code and message joined by a
            // colon as text; no waterfall is consulted here.
            callbackHolder.delegate.onError(60007, code + ":" + message);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // A null ad only produces a log entry, unless the context is silent; the load callback is
        // not told.
        if (ad == null) {
            if (!listener.silent) {
                AdEventLogger.logUnsuccessful(request.slotId, "adm", 60008, "");
            }
        } else {
            AdInfo info = new AdInfo(this.request.slotId, this.request.bidToken);
            info.adFormat = this.request.format;
            info.unitId = ad.getAdUnitId();
            // Takes the ad source name of the adapter that served the response.
            info.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            info.bidType = this.request.bidType;
            info.errorCode = this.request.errorCode;
            info.retryCount = failedAttempts;
            info.groupId = this.request.group;
            failedAttempts = 0;
            info.requestDuration = System.currentTimeMillis() - request.requestStartTime;
            info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
            info.status = 0;
            final ads.CachedAdImpl loadedAd = new ads.CachedAdImpl(info, ad);
            AdEventLogger.logLoad(info);
            // Zeroed after logLoad, so the logDisperse report below carries 0 for both durations.
            info.requestDuration = 0L;
            info.loadDuration = 0L;
            if (!this.listener.silent) {
                AdEventLogger.logDisperse(info);
            }
            final LoadCallbackWrapper callbackHolder = this.listener.listenerHolder;
            if (callbackHolder != null) {
                callbackHolder.delegate.onLoaded(loadedAd);
            }
        }
    }
}
