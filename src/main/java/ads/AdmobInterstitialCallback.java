package ads;

import model.AdHolder;
import model.AdLoadParams;
import model.AdLog;
import model.ThirdPartyAdRequest;

import report.AdReporter;

import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalvaza.app.AppGlobals;

import java.util.concurrent.TimeUnit;

/**
 * @Description: Admob全屏广告加载回调
 */
public final class AdmobInterstitialCallback extends InterstitialAdLoadCallback {

    public final AdLoadParams listener;
    public final ThirdPartyAdRequest request;
    /**
     * This counts failures since the last successful load and is reset on load.
     */
    public int retryCount;

    public AdmobInterstitialCallback(ThirdPartyAdRequest thirdPartyAdRequest, AdLoadParams adLoadParams) {
        this.listener = adLoadParams;
        this.request = thirdPartyAdRequest;
    }

    /** 加载广告（自动重试最多3次） */
    public final void loadAd(ThirdPartyAdRequest request) {
        boolean initialized = AdmobInitState.initialized;
        // The initial load plus two retries make at most three requests. After the third failure
        // the retry is scheduled but returns here.
        if (retryCount >= 3) return;
        InterstitialAd.load(AppGlobals.getInstance().getContext(), request.adUnitId,
                new AdRequest.Builder().build(), this);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // 创建数据日志，并上报到埋点系统
        int code = adError.getCode();
        String message = adError.getMessage();

        retryCount++;
        AdReporter.reportRequestError(request, "adm", 60007, code + ":" + message);
        // 开启定时自动再次加载
        long delayOnError = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // A no-argument Handler binds to the calling thread's Looper, so this callback must run on
        // a Looper thread.
        new Handler().postDelayed(() -> loadAd(request), delayOnError);

        if (listener.callbackHolder != null) {
            boolean initialized = AdmobInitState.initialized;
            // Only the third failure reaches the caller. Earlier failures are reported to logs but
            // stay silent to the caller.
            if (retryCount == 3)
                listener.callbackHolder.callback.onError(code, message);
        }
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        final InterstitialAd ad = (InterstitialAd)interstitialAd;
        if (ad == null) {
            if (!listener.silent) AdReporter.reportFailure(request.placementId, "adm", 60008, "");

            return;
        }

        AdLog thirdLog = new AdLog(request.placementId, request.adUnitId);
        thirdLog.channel = request.channel; // 渠道
        thirdLog.adUnitId = ad.getAdUnitId();
        thirdLog.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        thirdLog.scene = request.scene;
        thirdLog.requestType = request.requestType;
        thirdLog.retryCount = retryCount;
        thirdLog.adSource = request.adSource;
        // The retry count is copied into the log before it is reset.
        retryCount = 0;
        // 加载耗时
        thirdLog.loadCostTime = System.currentTimeMillis() - request.loadStartTime;
        thirdLog.requestCostTime = System.currentTimeMillis() - request.requestStartTime;
        thirdLog.status = 0;
        AdHolder adHolder = new AdHolder(thirdLog, ad);
        // 记录加载数据
        AdReporter.trackLoad(thirdLog);
        // Cost times are zeroed after trackLoad, so the report below carries 0.
        thirdLog.loadCostTime = 0;
        thirdLog.requestCostTime = 0;
        // 上报加载日志
        if (!listener.silent) AdReporter.report(thirdLog);

        if (listener.callbackHolder != null)
            listener.callbackHolder.callback.onAdLoaded(adHolder);
    }

}
