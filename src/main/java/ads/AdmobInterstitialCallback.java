/*
 * Loads an AdMob interstitial for one request and retries it after failures. loadAd starts a load
 * with this object as the callback. Each failure raises retryCount, logs the error and schedules
 * another loadAd after a growing delay. The caller's delegate hears onError only on the third
 * failure. A success builds an AdInfo record, wraps it with the ad in a CachedAdImpl, logs it,
 * resets the counter and passes the holder to delegate.onLoaded.
 */
package ads;

import Synerex.AdInfo;
import com.zalvaza.supergravitate.AdManager;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;



import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

/**
 * @Description: Admob全屏广告加载回调
 */
public final class AdmobInterstitialCallback extends InterstitialAdLoadCallback {

    public final AdLoadContext listener;
    public final AdRequest request;
    public int retryCount;

    public AdmobInterstitialCallback(AdRequest thirdPartyAdRequest, AdLoadContext adLoadParams) {
        this.listener = adLoadParams;
        this.request = thirdPartyAdRequest;
    }

    /** 加载广告（自动重试最多3次） */
    public final void loadAd(AdRequest request) {
        boolean initialized = ads.AdHelper.initialized;
        // The retry scheduled after the third failure ends here, so a unit gets at most three
        // failed attempts until a success resets the counter.
        if (retryCount >= 3) return;
        InterstitialAd.load(AdManager.getInstance().getActiveContext(), request.unitId,
                new com.google.android.gms.ads.AdRequest.Builder().build(), this);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // 创建数据日志，并上报到埋点系统
        int code = adError.getCode();
        String message = adError.getMessage();

        retryCount++;
        AdEventLogger.logUnsuccessfulUnit(request, "adm", 60007, code + ":" + message);
        // 开启定时自动再次加载
        long delayOnError = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // The delay doubles with each failure: 2^1 = 2 s after the first, 4 s after the second, 8
        // s after the third, and the exponent is capped at 6 (64 s). new Handler() binds to the
        // looper of the thread running this callback.
        new Handler().postDelayed(() -> loadAd(request), delayOnError);

        if (listener.listenerHolder != null) {
            boolean initialized = ads.AdHelper.initialized;
            // Earlier failures are not reported to the caller because a retry follows them.
            if (retryCount == 3)
                listener.listenerHolder.delegate.onError(code, message);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        final InterstitialAd ad = (InterstitialAd)interstitialAd;
        if (ad == null) {
            if (!listener.silent) AdEventLogger.logUnsuccessful(request.slotId, "adm", 60008, "");

            return;
        }

        AdInfo thirdLog = new AdInfo(request.slotId, request.unitId);
        thirdLog.platform = request.platform; // 渠道
        thirdLog.unitId = ad.getAdUnitId();
        thirdLog.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        thirdLog.scene = request.scene;
        thirdLog.requestType = request.requestType;
        // The attempt count is copied into the log before it is cleared, so the record shows how
        // many failures came before this success.
        thirdLog.retryCount = retryCount;
        thirdLog.platform = request.platform;
        retryCount = 0;
        // 加载耗时
        thirdLog.loadDuration = System.currentTimeMillis() - request.loadStartTime;
        thirdLog.requestDuration = System.currentTimeMillis() - request.requestStartTime;
        thirdLog.status = 0;
        CachedAdImpl adHolder = new CachedAdImpl(thirdLog, ad);
        // 记录加载数据
        AdEventLogger.logLoad(thirdLog);
        // The durations are zeroed once logLoad has them, so the dispersal log below does not
        // carry them.
        thirdLog.loadDuration = 0;
        thirdLog.requestDuration = 0;
        // 上报加载日志
        if (!listener.silent) AdEventLogger.logDisperse(thirdLog);

        if (listener.listenerHolder != null)
            listener.listenerHolder.delegate.onLoaded(adHolder);
    }

}
