package networks;

import model.AdInfo;
import model.AdLoadRequest;
import model.AdLoadState;
import model.AdWrapper;
import model.LoadListenerRef;
import report.AdReporter;

import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalvaza.supergravitate.AppManager;

import java.util.concurrent.TimeUnit;

/**
 * This same instance is passed to RewardedAd.load on every attempt, so retryCount carries across
 * retries.
 */
public final class AdmobRewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdLoadState listener;
    public final AdLoadRequest request;
    public int retryCount;

    public AdmobRewardedLoadCallback(AdLoadRequest request, AdLoadState loadState) {
        this.listener = loadState;
        this.request = request;
    }

    public final void load(AdLoadRequest request) {
        // retryCount counts failures, so there are three attempts in total: the first load and two
        // retries.
        if (retryCount >= 3) {
            return;
        }

        RewardedAd.load(AppManager.getInstance().getContext(),
                request.unitId,
                new AdRequest.Builder().build(),
                this
        );
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p1) {
        int code = p1.getCode();
        String message = p1.getMessage();

        retryCount++;
        AdReporter.reportLoadFail(
                request, "adm", 60007, code + ":" + message);

        // exponential backoff, capped at 2^6 seconds
        long delay = (long) Math.pow(2.0, Math.min(6, retryCount));
        // After the first failure the delay is 2^1 = 2 s, which is 2000 ms, and after the second
        // it is 4 s. The retry scheduled after the third failure returns at once.
        long delayUntil = TimeUnit.SECONDS.toMillis(delay);
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread that has one.
        new Handler().postDelayed(() -> load(request), delayUntil);

        LoadListenerRef rewarded = listener.listenerRef;
        // The error reaches the listener only once, on the third failure. Earlier failures only
        // report and retry.
        if (rewarded != null
                && retryCount == 3) {
            rewarded.listener.onError(code, message);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // A null ad is only reported as a failure. The load listener is not notified.
        if (rewardedAd == null) {
            if (!listener.skipReport) {
                AdReporter.reportFailure(request.id, "adm", 60008, "");
            }
        } else {
            AdInfo adInfo = new AdInfo(request.id, request.unitId);
            adInfo.network = request.network;
            adInfo.placementId = rewardedAd.getAdUnitId();
            adInfo.sourceName = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            adInfo.label = request.label;
            adInfo.errorCode = request.errorCode;
            adInfo.retryCount = retryCount;
            adInfo.layer = request.layer;
            // The count is copied into adInfo and then reset, so the next load cycle again gets
            // three attempts.
            retryCount = 0;
            adInfo.loadDuration = System.currentTimeMillis() - request.startTime;
            adInfo.requestDuration = System.currentTimeMillis() - request.requestTime;
            adInfo.state = 0;
            AdWrapper admobRewardedWrapper = new AdWrapper(adInfo, rewardedAd);
            // Durations are reported once and then zeroed, so later reports of this adInfo carry 0
            // for them.
            AdReporter.reportLoadDuration(adInfo);
            adInfo.loadDuration = 0L;
            adInfo.requestDuration = 0L;
            if (!listener.skipReport) {
                AdReporter.reportLoaded(adInfo);
            }
            LoadListenerRef rewarded = listener.listenerRef;
            if (rewarded != null) {
                rewarded.listener.onAdLoaded(admobRewardedWrapper);
            }
        }
    }
}
