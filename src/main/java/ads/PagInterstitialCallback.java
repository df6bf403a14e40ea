package ads;

import model.AdHolder;
import model.AdLoadParams;
import model.AdLog;
import model.ThirdPartyAdRequest;

import report.AdReporter;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

/**
 * @Description: 穿山甲全屏广告加载回调
 */
public final class PagInterstitialCallback implements PAGInterstitialAdLoadCallback {

    public final ThirdPartyAdRequest request;
    /**
     * Log fields are read from this copy, which is made in the constructor.
     */
    public final ThirdPartyAdRequest requestCopy;
    public final AdLoadParams listener;

    public PagInterstitialCallback(ThirdPartyAdRequest thirdPartyAdRequest, AdLoadParams adLoadParams) {
        this.request = thirdPartyAdRequest;
        this.listener = adLoadParams;
        // 创建请求参数的副本
        requestCopy = thirdPartyAdRequest.clone();
    }

    @Override
    public final void onAdLoaded(Object pagInterstitialAd) {
        final PAGInterstitialAd ad = (PAGInterstitialAd)pagInterstitialAd;
        if (ad == null) {
            // 创建数据日志，并上报到埋点系统
            if (!listener.silent) AdReporter.reportFailure(requestCopy.placementId, "pgm", 60008, "");

            return;
        }

        AdLog thirdLog = AdLog.create(
                requestCopy.placementId, requestCopy.adUnitId, ad, "pgm");
        thirdLog.dspName = "pgm";
        thirdLog.adUnitId = requestCopy.adUnitId;
        thirdLog.networkPlacement = requestCopy.adUnitId;

        PAGRevenueInfo revenueInfo = ad.getPAGRevenueInfo();
        if (revenueInfo != null) {
            PAGAdEcpmInfo winEcpm = revenueInfo.getWinEcpm();
            if (winEcpm != null) {
                // 收益信息
                thirdLog.ecpm = Double.parseDouble(winEcpm.getCpm().replace(",", "."));
                thirdLog.expectedRevenue = Double.parseDouble(winEcpm.getRevenue());
                thirdLog.networkName = winEcpm.getAdnName();
                // When win info exists, its ad unit and placement replace the request values set
                // above.
                thirdLog.adUnitId = winEcpm.getAdUnit();
                thirdLog.networkPlacement = winEcpm.getPlacement();
            }
        }

        thirdLog.scene = requestCopy.scene;
        thirdLog.requestType = requestCopy.requestType;
        thirdLog.adSource = requestCopy.adSource;
        thirdLog.loadCostTime = System.currentTimeMillis() - requestCopy.loadStartTime;
        thirdLog.requestCostTime = System.currentTimeMillis() - requestCopy.requestStartTime;
        thirdLog.status = 0;
        // 封装广告持有者实例
        AdHolder adHolder = new AdHolder(ad, thirdLog, "pgm");
        // 记录加载数据
        AdReporter.trackLoad(thirdLog);
        // Cost times are zeroed after trackLoad, so the report below carries 0 for both.
        thirdLog.loadCostTime = 0;
        thirdLog.requestCostTime = 0;
        // 上报加载日志
        if (!listener.silent) AdReporter.report(thirdLog);

        if (listener.callbackHolder != null)
            listener.callbackHolder.callback.onAdLoaded(adHolder);

        String adUnitId = request.adUnitId;
    }

    @Override
    public final void onError(PAGErrorModel pagErrorModel) {
        int code = pagErrorModel.getErrorCode();
        String message = pagErrorModel.getErrorMessage();

        // 创建数据日志，并上报到埋点系统
        if (!listener.silent) AdReporter.reportRequestError(requestCopy, "pgm", 60007, code + ":" + message);

        // 交由后备加载处理
        if (listener.fallback != null && !listener.fallback.isExhausted()) {
            listener.fallback.loadNext("pgm");
            return;
        }

        if (listener.callbackHolder != null)
            listener.callbackHolder.callback.onError(code, message);
    }

}
