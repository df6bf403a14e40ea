/*
 * Static helpers for the AppLovin MAX SDK: one-time SDK setup, banner and native loading, revenue
 * fill-in and rendering into a container. Loading clones the request and context, creates a
 * CachedAdImpl holder and attaches load and revenue listeners. It stamps the start times and calls
 * loadAd; results arrive through those listeners. The maps are shared state. nativeLoaders keeps
 * one loader per unit id, which renderAd needs to draw a native ad. adUnitMap keeps holders handed
 * to NativeAdActivity. isInitialized is set when the SDK finishes setup, and here it only picks
 * the failure code that is logged.
 */
package ads;

import Dorvatra.StringPool;
import Synerex.AdInfo;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import callback.InitCallback;
import com.zalvaza.supergravitate.AdManager;




import com.weltetra.drama.mbuniess.R;



import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.zalvaza.app.NativeAdActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * MAX SDK 统一管理类
 */
public abstract class MaxAdManager {
    /**
     * Keyed by ad unit id and filled by loadNativeAd; entries are never removed here, so one
     * loader serves every later load and render of that unit.
     */
    public static final HashMap<String, MaxNativeAdLoader> nativeLoaders = new HashMap<>();
    public static final ArrayList pendingRequests = new ArrayList<>();

    /** 已加载的原生广告的缓存 */
    public static final HashMap<String, CachedAdImpl> adUnitMap = new HashMap<>();

    /** MAX SDK 是否已初始化 */
    public static boolean isInitialized;

    /**
     * 初始化 MAX SDK
     * @param context
     * @param sdkKey
     * @param testDeviceAdvertisingIdsString 测试设备广告ID（可空）
     * @param listener SDK初始化完成回调
     */
    public static void initialize(Context context, String sdkKey, String testDeviceAdvertisingIdsString, InitCallback listener) {
        // isInitialized turns true only inside the SDK callback, so two calls made before setup
        // completes both pass this check.
        if (TextUtils.isEmpty(sdkKey) || isInitialized || context == null) return;
        try {
            // The same map is reported twice: once here with value 0 before setup, and again from
            // the callback after its entry is changed to 1.
            HashMap<String, String> trackMap = new HashMap<>();
            trackMap.put("origin-spot-explanation-record", "mx");
            trackMap.put(StringPool.buildSecondSetName(), String.valueOf(0));
            AdEventReporter.report("advertisement-begin-phase-originate", trackMap);

            AppLovinSdkInitializationConfiguration.Builder builder = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                    .setMediationProvider("max");
            // Pass your test device advertising IDs to the SDK
            if (!TextUtils.isEmpty(testDeviceAdvertisingIdsString)) {
                // The whole string is passed as one ID; it is not split into several.
                builder.setTestDeviceAdvertisingIds(Arrays.asList(testDeviceAdvertisingIdsString));
            }
            // Any exception while building or starting setup is swallowed by the catch below, and
            // the listener is then not called.
            AppLovinSdkInitializationConfiguration config = builder.build();
            // Initialize the SDK
            AppLovinSdk.getInstance(context).initialize(config, configuration -> {
                isInitialized = true;

                if (listener != null) listener.onInitialized();

                trackMap.put(StringPool.buildSecondSetName(), String.valueOf(1));
                AdEventReporter.report("advertisement-begin-phase-originate", trackMap);
            });
        } catch (Exception e) {}
    }

    /**
     * 加载 MAX 横幅广告
     * @param request 广告参数
     * @param adListener 广告加载结果回调
     */
    public static void loadBanner(AdRequest request, AdLoadContext adListener) {
        // 创建请求参数的副本
        final AdRequest requestCopy = request.clone();
        // 创建监听参数的副本
        final AdLoadContext loadContext = adListener.clone();

        // The delegate always gets 60001, while the logged code is 60006 if the SDK has not
        // finished setup. The log uses the original request's slot and platform because the copy
        // is null.
        if (requestCopy == null) {
            if (loadContext.listenerHolder != null) loadContext.listenerHolder.delegate.onError(60001, "fetch max banner failed");
            // 创建数据日志，并上报到埋点系统
            AdEventLogger.logUnsuccessful(request.slotId, request.platform,
                    !isInitialized ? 60006 : 60001, "");

            return;
        }

        try {
            // 初始化MAX BANNER广告视图
            MaxAdView adView = new MaxAdView(requestCopy.unitId, AdManager.getInstance().getActiveContext());
            // 创建广告持有者对象
            CachedAdImpl adHolder = new CachedAdImpl(requestCopy.platform, adView);
            // 注册广告加载结果监听器
            adView.setListener(new Bravalin.AdViewListener(requestCopy, adHolder, loadContext, adView));
            // 注册广告收益监听器
            adView.setRevenueListener(new adapters.MaxRevenueListener(adHolder, requestCopy));
            // 记录开始请求时间戳
            requestCopy.loadStartTime = System.currentTimeMillis();
            // Both stamps get the same time here; the load listener measures its durations from
            // them.
            requestCopy.requestStartTime = System.currentTimeMillis();

            // 关闭横幅自动刷新
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            // Refresh stays off until renderAd calls startAutoRefresh when the banner is shown.
            adView.stopAutoRefresh();

            // 开始加载广告
            adView.loadAd();
        } catch (Exception e) {
            e.getMessage();
            // Unlike the null-copy case above, this path reports to the delegate but writes no
            // failure log.
            if (loadContext.listenerHolder != null) loadContext.listenerHolder.delegate.onError(60001, "fetch max banner failed");
        }
    }

    /**
     * 填充收益信息（MAX SDK）
     */
    public static void fillRevenueInfo(AdInfo adInfo, MaxAd ad) {
        if (ad == null) return;

        adInfo.networkName = ad.getNetworkName();
        adInfo.dspName = ad.getDspName();

        // Format code 43 is the same value renderAd uses to choose the full-screen native path.
        boolean isNative = core.AdLoader.adFormatCode(adInfo.slotId) == 43;

        long adId = adInfo.slotId;
        // This stays 0 when the slot has no bidding source in the config. The first source's
        // average price ("avg") is the configured bid price.
        double thirdBidPrice = 0;

        // 在配置的出价列表中查找当前广告位的出价
        List bidPrices = config.ConfigManager.instance.getBidCache(adId);
        if (bidPrices != null && bidPrices.size() > 0) {
            // Only the first configured source's "avg" is used; a value that does not parse as a
            // number throws NumberFormatException out of this method.
            thirdBidPrice = Double.parseDouble(((SlotBidConfig) bidPrices.get(0)).avg);
        }

        // Revenue is scaled to a per-thousand price, e.g. a revenue of 0.0025 gives 2.5.
        double ourBidPrice = ad.getRevenue() * 1000;

        // Facebook 原生广告收益为0时，使用配置中的出价
        if (isNative && "Facebook Native".equals(adInfo.networkName) && ourBidPrice == 0.0) {
            // The config price applies only to Facebook Native ads in slots of format 43 that
            // report zero revenue; with no bid config it is 0.
            adInfo.ecpm = thirdBidPrice;
        } else {
            adInfo.ecpm = ourBidPrice;
        }

        adInfo.revenue = ad.getRevenue();
        adInfo.networkPlacement = ad.getNetworkPlacement();
        adInfo.unitId = ad.getAdUnitId();
        // Expected revenue always comes from the SDK's revenue, even when ecpm above came from the
        // config.
        adInfo.expectedRevenue = ad.getRevenue() * 1000;
        adInfo.creativeId = ad.getCreativeId();
    }

    /**
     * 渲染广告到容器
     */
    public static void renderAd(Object obj, Activity activity, ViewGroup container, int sourceAdType) {
        if (obj instanceof MaxAdView) {
            MaxAdView view = (MaxAdView) obj;
            // A banner is neither started nor attached when there is no container.
            if (container == null) return;

            // 开启自动刷新并添加到容器
            view.startAutoRefresh();
            // Clearing the container first keeps one ad in it at a time.
            container.removeAllViews();
            container.addView(view);
        } else if (obj instanceof CachedAdImpl) {
            CachedAdImpl adHolder = (CachedAdImpl) obj;
            // Full-screen native ads pass only the unit id in the intent; the holder itself is
            // parked in adUnitMap under that id.
            if (sourceAdType == 43) {
                // 在全屏页面中展示
                if (adHolder != null && adHolder.maxAd != null) {
                    String adUnit = adHolder.maxAd.getAdUnitId();
                    adUnitMap.put(adUnit, adHolder);
                    Intent intent = new Intent(activity, NativeAdActivity.class);
                    intent.putExtra(StringPool.buildSevenPieceName(), adUnit); // 传递广告位的ID
                    activity.startActivity(intent);
                }
            } else {
                // 展示内部原生广告
                AdEventLogger.logDisperse(adHolder.details);

                MaxAd ad = adHolder.maxAd;
                MaxNativeAdView nativeAdView;
                // Rendering needs the loader that loadNativeAd cached for this unit; without one
                // nothing is shown.
                if (nativeLoaders.get(ad.getAdUnitId()) != null) {
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setStarRatingContentViewGroupId(R.id.star_rating_view)
                            .setAdvertiserTextViewId(R.id.advertiser_text_view)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setMediaContentViewGroupId(R.id.media_view_container)
                            .setOptionsContentViewGroupId(R.id.options_view)
                            .setCallToActionButtonId(R.id.cta_button)
                            .build();
                    nativeAdView = new MaxNativeAdView(binder, activity);
                    nativeLoaders.get(ad.getAdUnitId()).render(nativeAdView, ad);
                } else {
                    return;
                }

                if (container == null) return;
                container.removeAllViews();
                container.addView(nativeAdView);
            }
        }
    }

    /**
     * 加载 MAX 原生广告
     * @param request
     * @param adListener
     */
    public static void loadNativeAd(AdRequest request, AdLoadContext adListener) {
        final AdRequest requestCopy = request.clone();
        final AdLoadContext loadContext = adListener.clone();

        if (requestCopy == null) {
            if (loadContext.listenerHolder != null) loadContext.listenerHolder.delegate.onError(60001, "fetch max native failed");
            // 创建数据日志，并上报到埋点系统
            AdEventLogger.logUnsuccessful(request.slotId, request.platform,
                    !isInitialized ? 60006 : 60001, "");

            return;
        }

        try {
            MaxNativeAdLoader loader;
            // Listeners set below replace those of any earlier load on the same cached loader.
            if (nativeLoaders.get(requestCopy.unitId) != null) {
                loader = nativeLoaders.get(requestCopy.unitId);
            } else {
                loader = new MaxNativeAdLoader(requestCopy.unitId, AdManager.getInstance().getActiveContext());
                // 将原生广告加载实例缓存到HashMap中
                nativeLoaders.put(requestCopy.unitId, loader);
            }

            // The holder starts without an ad; the native listener fills it when the load
            // completes.
            CachedAdImpl adHolder = new CachedAdImpl(requestCopy.platform);
            // 注册广告加载结果监听器
            loader.setNativeAdListener(new adlisteners.MaxNativeListener(adHolder, requestCopy, loadContext, loader));
            // 注册广告收益监听器
            loader.setRevenueListener(new adapters.MaxRevenueListener(adHolder, requestCopy));

            // 记录开始请求时间戳
            requestCopy.loadStartTime = System.currentTimeMillis();
            requestCopy.requestStartTime = System.currentTimeMillis();
            // 开始加载广告
            loader.loadAd();
        } catch (Exception e) {
            e.getMessage();
            // As with banners, an exception here reaches the delegate but is not logged as a
            // failure.
            if (loadContext.listenerHolder != null) loadContext.listenerHolder.delegate.onError(60001, "fetch max native failed");
        }
    }

}
