/*
 * Loads an AdMob rewarded ad for one request and retries failed loads after growing delays. load
 * starts the request and passes this object as its own callback. onAdFailedToLoad counts the
 * failure, logs it and schedules load again. onAdLoaded wraps the ad in a CachedAdImpl, logs it
 * and passes it to the delegate of the load context's listenerHolder. retryCount is shared by both
 * paths: it stops further attempts and is reset after a success.
 */
package networks;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import com.zalvaza.supergravitate.AdManager;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;


import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.TimeUnit;

public final class AdmobRewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdLoadContext listener;
    public final AdRequest request;
    /**
     * Counts failures since the last successful load; load does nothing once this reaches 3.
     */
    public int retryCount;

    public AdmobRewardedLoadCallback(AdRequest request, AdLoadContext loadState) {
        this.listener = loadState;
        this.request = request;
    }

    public final void load(AdRequest request) {
        if (retryCount >= 3) {
            return;
        }

        RewardedAd.load(AdManager.getInstance().getActiveContext(),
                request.unitId,
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                this
        );
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p1) {
        int code = p1.getCode();
        String message = p1.getMessage();

        retryCount++;
        AdEventLogger.logUnsuccessfulUnit(
                request, "adm", 60007, code + ":" + message);

        // exponential backoff, capped at 2^6 seconds
        long delay = (long) Math.pow(2.0, Math.min(6, retryCount));
        // The delays work out as follows: the first failure waits 2 s, the second 4 s and the
        // third 8 s. The load scheduled after the third failure returns at once, because
        // retryCount is then 3.
        long delayUntil = TimeUnit.SECONDS.toMillis(delay);
        // new Handler() binds to the calling thread's Looper, so the retry runs on the thread that
        // delivered this callback.
        new Handler().postDelayed(() -> load(request), delayUntil);

        LoadCallbackWrapper rewarded = listener.listenerHolder;
        // The delegate hears of the error only on the third failure, so the caller gets no word of
        // the first two.
        if (rewarded != null
                && retryCount == 3) {
            rewarded.delegate.onError(code, message);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            if (!listener.silent) {
                AdEventLogger.logUnsuccessful(request.slotId, "adm", 60008, "");
            }
        } else {
            AdInfo adInfo = new AdInfo(request.slotId, request.unitId);
            adInfo.platform = request.platform;
            adInfo.placementId = rewardedAd.getAdUnitId();
            adInfo.networkName = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            adInfo.label = request.label;
            adInfo.errorCode = request.errorCode;
            adInfo.retryCount = retryCount;
            adInfo.layer = request.layer;
            // The count is copied into adInfo before the reset, so the load log records how many
            // retries came before this success.
            retryCount = 0;
            adInfo.loadDuration = System.currentTimeMillis() - request.requestStartTime;
            adInfo.requestDuration = System.currentTimeMillis() - request.requestStartTime;
            adInfo.state = 0;
            CachedAdImpl admobRewardedWrapper = new CachedAdImpl(adInfo, rewardedAd);
            AdEventLogger.logLoad(adInfo);
            // The same adInfo then goes to logDisperse with both durations zeroed, so only logLoad
            // carries the timings.
            adInfo.loadDuration = 0L;
            adInfo.requestDuration = 0L;
            if (!listener.silent) {
                AdEventLogger.logDisperse(adInfo);
            }
            LoadCallbackWrapper rewarded = listener.listenerHolder;
            if (rewarded != null) {
                rewarded.delegate.onLoaded(admobRewardedWrapper);
            }
        }
    }
}
