/*
 * Receives Pangle interstitial load results for one request. Slot, unit and timing values come
 * from requestCopy, a clone made in the constructor. On success it builds an AdInfo record and
 * uses the winning bid's price, network and placement when the SDK gives them. It logs the record,
 * wraps the ad in a CachedAdImpl and hands it to delegate.onLoaded. On error it logs the failure,
 * then asks the waterfall for its next source, tagged "pgm", or reports onError once none is left.
 */
package ads;

import Synerex.AdInfo;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;



import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

/**
 * @Description: 穿山甲全屏广告加载回调
 */
public final class PagInterstitialCallback implements PAGInterstitialAdLoadCallback {

    public final AdRequest request;
    public final AdRequest requestCopy;
    public final AdLoadContext listener;

    public PagInterstitialCallback(AdRequest thirdPartyAdRequest, AdLoadContext adLoadParams) {
        this.request = thirdPartyAdRequest;
        this.listener = adLoadParams;
        // 创建请求参数的副本
        requestCopy = thirdPartyAdRequest.clone();
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
        final PAGInterstitialAd ad = (PAGInterstitialAd)pagInterstitialAd;
        if (ad == null) {
            // 创建数据日志，并上报到埋点系统
            if (!listener.silent) AdEventLogger.logUnsuccessful(requestCopy.slotId, "pgm", 60008, "");

            return;
        }

        AdInfo thirdLog = AdInfo.fromInterstitial(
                requestCopy.slotId, requestCopy.unitId, ad, "pgm");
        // These unit and placement values are defaults; the winning bid info below replaces them
        // when present.
        thirdLog.dspName = "pgm";
        thirdLog.unitId = requestCopy.unitId;
        thirdLog.networkPlacement = requestCopy.unitId;

        PAGRevenueInfo revenueInfo = ad.getPAGRevenueInfo();
        if (revenueInfo != null) {
            PAGAdEcpmInfo winEcpm = revenueInfo.getWinEcpm();
            if (winEcpm != null) {
                // 收益信息
                thirdLog.ecpm = Double.parseDouble(winEcpm.getCpm().replace(",", "."));
                thirdLog.expectedRevenue = Double.parseDouble(winEcpm.getRevenue().replace(",", "."));
                // The network name is set only here, so it stays unset when the SDK gives no
                // winning bid info.
                thirdLog.networkName = winEcpm.getAdnName();
                thirdLog.unitId = winEcpm.getAdUnit();
                thirdLog.networkPlacement = winEcpm.getPlacement();
            }
        }

        thirdLog.scene = requestCopy.scene;
        thirdLog.requestType = requestCopy.requestType;
        thirdLog.platform = requestCopy.platform;
        thirdLog.loadDuration = System.currentTimeMillis() - requestCopy.loadStartTime;
        thirdLog.requestDuration = System.currentTimeMillis() - requestCopy.requestStartTime;
        thirdLog.status = 0;
        // 封装广告持有者实例
        CachedAdImpl adHolder = new CachedAdImpl(ad, thirdLog, "pgm");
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

        String adUnitId = request.unitId;
    }

    @Override
    public final void onError(PAGErrorModel pagErrorModel) {
        int code = pagErrorModel.getErrorCode();
        String message = pagErrorModel.getErrorMessage();

        // 创建数据日志，并上报到埋点系统
        if (!listener.silent) AdEventLogger.logUnsuccessfulUnit(requestCopy, "pgm", 60007, code + ":" + message);

        // 交由后备加载处理
        if (listener.waterfall != null && !listener.waterfall.isExhausted()) {
            listener.waterfall.loadNext("pgm");
            // Returning here keeps the caller from also getting onError while the waterfall is
            // still trying sources.
            return;
        }

        if (listener.listenerHolder != null)
            listener.listenerHolder.delegate.onError(code, message);
    }

}
