/*
 * Handles load results for a Kwai rewarded ad that fills a CachedAdImpl supplied by the caller. On
 * success it stores the ad in the holder and builds an AdInfo record with format 3 and ecpm taken
 * from the ad's price. It attaches that record as the holder's details, logs it and hands the
 * holder to delegate.onLoaded. A null ad or a load failure is logged. Then either the waterfall
 * loads its next source, tagged "kw", or, once no source is left, the delegate gets onError.
 */
package ads;

import Synerex.AdInfo;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;

import kwaiad.KwaiAd;

import kwaiload.KwaiLoadListener;



import com.kwai.network.sdk.constant.KwaiError;

/**
 * @Description: 快手激励视频回调监听
 */
public final class KwaiRewardCallback implements KwaiLoadListener {

    public final CachedAdImpl adHolder;
    public final AdLoadContext listener;
    public final AdRequest request;

    public KwaiRewardCallback(AdLoadContext adLoadParams, AdRequest thirdPartyAdRequest, CachedAdImpl holder) {
        this.adHolder = holder;
        this.request = thirdPartyAdRequest;
        this.listener = adLoadParams;
    }

    @Override
    public final void onAdLoaded(String adUnitId, Object fullScreenVideoAd) {
        KwaiAd kwaiAd = (KwaiAd)fullScreenVideoAd;
        if (kwaiAd != null) {
            adHolder.kwRewardedAd = kwaiAd;

            // 生成加载日志
            AdInfo thirdLog = new AdInfo(request.slotId, request.unitId);
            thirdLog.platform = "kw"; // 渠道
            thirdLog.adFormat = 3;
            // The request's platform replaces the "kw" written just above, so the request's value
            // is the one logged.
            thirdLog.platform = request.platform; // 渠道
            thirdLog.scene = request.scene;
            thirdLog.requestType = request.requestType;
            thirdLog.loadDuration = System.currentTimeMillis() - request.loadStartTime;
            thirdLog.requestDuration = System.currentTimeMillis() - request.requestStartTime;
            thirdLog.status = 0;
            thirdLog.platform = request.platform;
            thirdLog.unitId = request.unitId;
            thirdLog.networkPlacement = request.unitId;
            // A price that does not parse as a number leaves ecpm and expected revenue unset.
            try {
                // The price string is parsed twice, so ecpm and expected revenue always hold the
                // same number: a price of "3.2" gives 3.2 for both.
                thirdLog.ecpm = Double.parseDouble(kwaiAd.getPrice());
                thirdLog.expectedRevenue = Double.parseDouble(kwaiAd.getPrice());
            } catch (NumberFormatException e) {
                // keep the defaults
            }
            String biddingPrice = kwaiAd.getPrice();
            // The details are attached before the delegate sees the holder, so onLoaded receivers
            // can read them.
            adHolder.details = thirdLog;
            // 记录加载数据
            AdEventLogger.logLoad(thirdLog);
            thirdLog.loadDuration = 0;
            thirdLog.requestDuration = 0;
            // 上报加载日志
            if (!listener.silent) AdEventLogger.logDisperse(thirdLog);

            if (listener.listenerHolder != null)
                listener.listenerHolder.delegate.onLoaded(adHolder);

            thirdLog.toString();

        } else {
            // When a fallback remains it is tried; otherwise the caller gets onError.
            if (listener.waterfall != null && !listener.waterfall.isExhausted()) {
                listener.waterfall.loadNext("kw");
            } else {
                if (listener.listenerHolder != null)
                    listener.listenerHolder.delegate.onError(-1, "fetch kwai rwd failed");
            }

            // 创建数据日志，并上报到埋点系统
            if (!listener.silent) AdEventLogger.logUnsuccessful(request.slotId, "kw", 60008, "");
        }
    }
    
    @Override
    public final void onLoadStart(String str) {
        // nothing to do
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, KwaiError adError) {
        // The code and message are joined as "code:message", e.g. 40001 and "no fill" become
        // "40001:no fill".
        String message = adError.getCode() + ":" + adError.getMsg();
        // 创建数据日志，并上报到埋点系统
        if (!listener.silent) AdEventLogger.logUnsuccessfulUnit(request, "kw", 60007, message);

        // When a fallback remains it is tried; otherwise the caller gets onError.
        if (listener.waterfall != null && !listener.waterfall.isExhausted()) {
            listener.waterfall.loadNext("kw");
        } else {
            if (listener.listenerHolder != null)
                listener.listenerHolder.delegate.onError(adError.getCode(), adError.getMsg());
        }
    }

}
