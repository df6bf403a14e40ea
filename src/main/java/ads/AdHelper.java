/*
 * Loads and shows Google Mobile Ads formats. initialize starts the SDK on a background thread, and
 * the SDK's completion callback runs startPreloading. startPreloading marks the helper initialized
 * and starts a preloader for each configured rewarded, interstitial or app-open placement. The
 * load methods first poll that preloader for the request's unit id and pass a ready ad to the
 * listener at once. If no ad is ready, they start a normal SDK load whose callback class reports
 * the result. Native ads are not preloaded; showNativeAd later inflates them into a container, and
 * showAd presents the full-screen formats.
 */
package ads;

import Synerex.AdInfo;
import com.zalvaza.supergravitate.AdManager;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import com.weltetra.drama.mbuniess.R;


import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdHelper {
    /**
     * Becomes true only when startPreloading runs from the SDK initialization callback, not when
     * initialize starts its thread.
     */
    public static boolean initialized = false;

    static {
        new HashMap<>();
    }

    /**
     * Returns without work for a null or empty id, or once the flag is set. Otherwise
     * initialization runs off the caller's thread and forwards the id to startPreloading.
     */
    public  static void initialize(Context context, String unityId){
        if(TextUtils.isEmpty(unityId))return;
        if(initialized)return;
        new Thread(() -> {
            try {
                MobileAds.initialize(context, initializationStatus -> {
                    startPreloading(unityId, initializationStatus);
                });
            }catch (Exception e) {
                e.getLocalizedMessage();
            }
        }).start();
    }

    public static void startPreloading(String unityId, InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);

            status.getDescription();
            status.getLatency();
        }

        // The flag is set before the placement loop, so later initialize calls return early even
        // if starting a preloader below throws.
        AdHelper.initialized = true;
        // Each configured placement id is resolved to its adm unit id. The load methods later pass
        // that same unit id to pollAd, so a preloaded ad is found only when the request carries
        // this id.
        List<Long> adIdList = config.ConfigManager.instance.getPlacementIds();
        for(int i=0;i<adIdList.size();i++){
            long adId = adIdList.get(i);
            String platformType = "adm";
            String adUnitId = config.ConfigManager.instance.getPlacementId(adId, platformType);
            HashMap<String, String> param = new HashMap<>();
            param.put("place-recognition-digit-label", String.valueOf(adId));
            param.put("origin-spot-explanation-record", platformType);
            param.put("internet-recognition-digit-label", adUnitId);
            param.put("is_preload", String.valueOf(true));
            // A preload event is reported for every placement, including formats the branch below
            // does not preload. It carries the placement id, the platform tag, the unit id and a
            // true preload flag.
            AdEventReporter.report("drive-exact-discover-position", param);
            // Buffer size 4 asks the SDK to keep up to four ads ready for this unit id.
            PreloadConfiguration config = new PreloadConfiguration.Builder(adUnitId)
                    .setBufferSize(4)
                    .build();

            adlisteners.AdPreloadListener adHolder = new adlisteners.AdPreloadListener(adId, adUnitId);
            // Codes other than the three handled here start no preloader, so those placements are
            // always loaded on demand. Example: a placement whose code is 6 gets an interstitial
            // preloader, and loadInterstitial can then poll ads from it.
            int adType = core.AdLoader.adFormatCode(adId);
            // ad type 2: rewarded, 6: interstitial, 9: app open
            if (2 == adType) {
                RewardedAdPreloader.start(adUnitId, config, adHolder);
            }else if(6 == adType){
                InterstitialAdPreloader.start(adUnitId, config, adHolder);
            }else if(9 == adType){
                AppOpenAdPreloader.start(adUnitId, config, adHolder);
            }
        }
    }

    /**
     * Takes a ready ad from the rewarded preloader when one exists and reports it as a preloaded
     * load. Otherwise it requests an ad through the SDK, and AdmobRewardedLoadCallback handles the
     * outcome with the same request and context.
     */
    public static void loadRewarded(AdRequest loadRequest, AdLoadContext callback){
        RewardedAd ad = RewardedAdPreloader.pollAd(loadRequest.unitId);
        if(null != ad){
            AdInfo log = new AdInfo(loadRequest.slotId, loadRequest.unitId);
            log.platform = loadRequest.platform;
            log.unitId = ad.getAdUnitId();
            log.preloaded = true;
            log.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            log.tag = loadRequest.tag;
            log.errorCode = loadRequest.errorCode;
            log.requestGroup = loadRequest.group;
            // Durations come from the request's timestamps. For example, loadStartTime 1000,
            // requestStartTime 800 and now 1250 give 250 ms and 450 ms.
            log.loadDuration = System.currentTimeMillis() - loadRequest.loadStartTime;
            log.totalDuration = System.currentTimeMillis() - loadRequest.requestStartTime;
            log.loadState = 0;
            CachedAdImpl holder = new CachedAdImpl(log, ad);
            // Both durations are cleared after the holder is built, so the dispersal event logged
            // below carries zero durations.
            log.loadDuration = 0;
            log.totalDuration = 0;
            // A silent context skips the dispersal event, but the listener is still told about the
            // ad.
            if(!callback.silent) {
                AdEventLogger.logDisperse(log);
            }
            if(null != callback.listenerHolder) {
                callback.listenerHolder.delegate.onLoaded(holder);
            }
            return;
        }

        // Initiate a generic request to load it with an ad
        RewardedAd.load(
                AdManager.getInstance().getActiveContext(), loadRequest.unitId,
                new com.google.android.gms.ads.AdRequest.Builder().build(), new networks.AdmobRewardedLoadCallback(loadRequest, callback));
    }

    /**
     * Native ads are never preloaded, so every call issues a fresh load. One empty CachedAdImpl is
     * shared by the loaded-ad listener and the event listener, which fill it in.
     */
    public static void loadNative(final AdRequest loadRequest, AdLoadContext callback){
        CachedAdImpl ad = new CachedAdImpl(loadRequest.platform);
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setMediaAspectRatio(3).build();
        AdLoader.Builder builder = new AdLoader.Builder(AdManager.getInstance().getActiveContext(), loadRequest.unitId);
        builder.forNativeAd(new NativeLoadedListener(callback, loadRequest, ad));
        AdLoader adLoader = builder.withAdListener(new adapters.AdmobListener(callback, loadRequest, ad))
                .withNativeAdOptions(adOptions)
                .build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Picks the show call by runtime type. Any other object, including a CachedAdImpl, is ignored
     * without error.
     */
    public static void showAd(Object adObj, Activity activity){
        if(adObj instanceof InterstitialAd){
            ((InterstitialAd)adObj).show(activity);
        }else if(adObj instanceof RewardedAd){
            ((RewardedAd)adObj).show(activity, rewardItem -> {

            });
        }else if(adObj instanceof AppOpenAd){
            ((AppOpenAd)adObj).show(activity);
        }
    }

    /**
     * Same poll-then-load path as loadRewarded, for interstitials; AdmobInterstitialCallback
     * reports the result of a fresh load.
     */
    public static void loadInterstitial(final AdRequest loadRequest, AdLoadContext callback){
        InterstitialAd ad = InterstitialAdPreloader.pollAd(loadRequest.unitId);
        if(null != ad){
            AdInfo log = new AdInfo(loadRequest.slotId, loadRequest.unitId);
            log.platform = loadRequest.platform;
            log.unitId = ad.getAdUnitId();
            log.preloaded = true;
            log.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            log.tag = loadRequest.tag;
            log.errorCode = loadRequest.errorCode;
            log.requestGroup = loadRequest.group;
            log.loadDuration = System.currentTimeMillis() - loadRequest.loadStartTime;
            log.totalDuration = System.currentTimeMillis() - loadRequest.requestStartTime;
            log.loadState = 0;
            CachedAdImpl holder = new CachedAdImpl(log, ad);
            log.loadDuration = 0;
            log.totalDuration = 0;
            if(!callback.silent) {
                AdEventLogger.logDisperse(log);
            }
            if(null != callback.listenerHolder) {
                callback.listenerHolder.delegate.onLoaded(holder);
            }
            return;
        }

        // Initiate a generic request to load it with an ad
        InterstitialAd.load(
                AdManager.getInstance().getActiveContext(), loadRequest.unitId,
                new com.google.android.gms.ads.AdRequest.Builder().build(), new AdmobInterstitialCallback(loadRequest, callback));

    }

    /**
     * Same path again for app-open ads, with mediation.AppOpenLoadCallback receiving the result of
     * a fresh load.
     */
    public static void loadAppOpen(final AdRequest loadRequest, AdLoadContext callback){
        AppOpenAd ad = AppOpenAdPreloader.pollAd(loadRequest.unitId);
        if(null != ad){
            AdInfo log = new AdInfo(loadRequest.slotId, loadRequest.unitId);
            log.platform = loadRequest.platform;
            log.unitId = ad.getAdUnitId();
            log.preloaded = true;
            log.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            log.tag = loadRequest.tag;
            log.errorCode = loadRequest.errorCode;
            log.requestGroup = loadRequest.group;
            log.loadDuration = System.currentTimeMillis() - loadRequest.loadStartTime;
            log.totalDuration = System.currentTimeMillis() - loadRequest.requestStartTime;
            log.loadState = 0;
            CachedAdImpl holder = new CachedAdImpl(log, ad);
            log.loadDuration = 0;
            log.totalDuration = 0;
            if(!callback.silent) {
                AdEventLogger.logDisperse(log);
            }
            if(null != callback.listenerHolder) {
                callback.listenerHolder.delegate.onLoaded(holder);
            }
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback adLoadCallback = new mediation.AppOpenLoadCallback(loadRequest, callback);
        AppOpenAd.load(
                AdManager.getInstance().getActiveContext(),  loadRequest.unitId, new com.google.android.gms.ads.AdRequest.Builder().build(),
                adLoadCallback);
    }

    /**
     * Each asset view is looked up by id in the inflated layout and registered on adView. The
     * headline, icon and body are filled in here, while the call-to-action button and the media
     * view are only registered. All asset views are registered before setNativeAd, so the ad is
     * attached to a fully wired view.
     */
    public static void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        TextView titleTextView = (TextView)adView.findViewById(R.id.title_text_view);
        titleTextView.setText(nativeAd.getHeadline());
        adView.setHeadlineView(titleTextView);
        ImageView iconImageView = (ImageView)adView.findViewById(R.id.icon_image_view);
        iconImageView.setImageDrawable(nativeAd.getIcon().getDrawable());
        adView.setIconView(iconImageView);
        TextView bodyTextView = (TextView)adView.findViewById(R.id.body_text_view);
        bodyTextView.setText(nativeAd.getBody());
        adView.setBodyView(bodyTextView);
        Button actionButton = (Button)adView.findViewById(R.id.cta_button);
        adView.setCallToActionView(actionButton);
        MediaView mediaView = (MediaView)adView.findViewById(R.id.media_view_container);
        adView.setMediaView(mediaView);

        // Call the NativeAdView's setNativeAd method to register the
        // NativeAdObject.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Only CachedAdImpl objects are handled, and containerType 43 returns before anything is reported.
     * Availability is reported before inflation, so it is sent even when container is null. Any
     * exception from reporting, inflating or binding is caught and printed.
     */
    public static void showNativeAd(Object adObj, ViewGroup container, int containerType){
        if(adObj instanceof CachedAdImpl){
            CachedAdImpl ad = (CachedAdImpl)adObj;
            if(containerType == 43){
                return;
            }

            try {
                // For a native ad, details is the log that NativeLoadedListener stored when the ad
                // loaded.
                AdEventLogger.logDisperse(ad.details);
                NativeAd realObj = ad.nativeAd;
                ViewGroup sampleAdContainer = container;
                //进行数据加载，并填充至View容器中
                if (sampleAdContainer != null) {
                    // The view is inflated without a parent. The container's existing children are
                    // then removed, so the new ad view is the only one shown.
                    NativeAdView adView = (NativeAdView) ((LayoutInflater) sampleAdContainer.getContext().
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_custom_admob_view, null);
                    bindNativeAd(realObj, adView);
                    sampleAdContainer.removeAllViews();
                    sampleAdContainer.addView(adView);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
