package ads;

import kwaiad.KwaiAdWrapper;

import kwaiload.KwaiLoadListener;

import model.AdHolder;
import model.AdLoadParams;
import model.AdLog;
import model.ThirdPartyAdRequest;

import report.AdReporter;

import com.kwai.network.sdk.constant.KwaiError;

/**
 * @Description: 快手激励视频回调监听
 */
public final class KwaiRewardCallback implements KwaiLoadListener {

    public final AdHolder adHolder;
    public final AdLoadParams listener;
    public final ThirdPartyAdRequest request;

    public KwaiRewardCallback(AdLoadParams adLoadParams, ThirdPartyAdRequest thirdPartyAdRequest, AdHolder holder) {
        this.adHolder = holder;
        this.request = thirdPartyAdRequest;
        this.listener = adLoadParams;
    }

    @Override
    public final void onAdLoaded(String adUnitId, Object fullScreenVideoAd) {
        KwaiAdWrapper kwaiAd = (KwaiAdWrapper)fullScreenVideoAd;
        if (kwaiAd != null) {
            // The holder comes from the caller and receives the ad before its log is built.
            adHolder.kwaiAd = kwaiAd;

            // 生成加载日志
            AdLog thirdLog = new AdLog(request.placementId, request.adUnitId);
            thirdLog.channel = "kw"; // 渠道
            thirdLog.adFormat = 3;
            // The request's channel overwrites the "kw" set above.
            thirdLog.channel = request.channel; // 渠道
            thirdLog.scene = request.scene;
            thirdLog.requestType = request.requestType;
            thirdLog.loadCostTime = System.currentTimeMillis() - request.loadStartTime;
            thirdLog.requestCostTime = System.currentTimeMillis() - request.requestStartTime;
            thirdLog.status = 0;
            thirdLog.adSource = request.adSource;
            thirdLog.adUnitId = request.adUnitId;
            thirdLog.networkPlacement = request.adUnitId;
            // getPrice must parse as a number. parseDouble throws otherwise, before any report or
            // callback.
            thirdLog.ecpm = Double.parseDouble(kwaiAd.getPrice());
            thirdLog.expectedRevenue = Double.parseDouble(kwaiAd.getPrice());
            String biddingPrice = kwaiAd.getPrice();
            adHolder.adLog = thirdLog;
            // 记录加载数据
            AdReporter.trackLoad(thirdLog);
            // Cost times are zeroed after trackLoad, so the report below carries 0.
            thirdLog.loadCostTime = 0;
            thirdLog.requestCostTime = 0;
            // 上报加载日志
            if (!listener.silent) AdReporter.report(thirdLog);

            if (listener.callbackHolder != null)
                listener.callbackHolder.callback.onAdLoaded(adHolder);

            thirdLog.toString();

        } else {
            // When a fallback exists the caller never gets onError here, even if the fallback is
            // exhausted.
            if (listener.fallback != null) {
                if (!listener.fallback.isExhausted()) {
                    listener.fallback.loadNext("kw");
                }
            } else {
                if (listener.callbackHolder != null)
                    listener.callbackHolder.callback.onError(-1, "fetch kwai rwd failed");
            }

            // 创建数据日志，并上报到埋点系统
            if (!listener.silent) AdReporter.reportFailure(request.placementId, "kw", 60008, "");
        }
    }
    
    @Override
    public final void onLoadStart(String str) {
        // nothing to do
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, KwaiError adError) {
        String message = adError.getCode() + ":" + adError.getMsg();
        // 创建数据日志，并上报到埋点系统
        if (!listener.silent) AdReporter.reportRequestError(request, "kw", 60007, message);

        // When a fallback exists the caller never gets onError, even if the fallback is exhausted.
        if (listener.fallback != null) {
            if (!listener.fallback.isExhausted()) {
                listener.fallback.loadNext("kw");
            }
        } else {
            if (listener.callbackHolder != null)
                listener.callbackHolder.callback.onError(adError.getCode(), adError.getMsg());
        }
    }

}
