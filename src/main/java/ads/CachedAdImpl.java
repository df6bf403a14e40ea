/*
 * Holds one loaded ad from any of several ad SDKs, together with its AdInfo details, cache
 * timestamp, listener and loaded flag. Each constructor sets only the SDK-specific field it
 * receives and stamps cacheTime at creation, leaving the other ad fields null. isValid mixes a
 * time-based expiry with the SDK's own readiness check, chosen by details.platform and the format
 * code from core.AdLoader.adFormatCode. show and postShow hand display work to runnables on the UI
 * thread. The AdMob setup methods attach callbacks that overwrite details.ecpm with the paid
 * value, then log the impression and fire onAdShow.
 */
package ads;

import Dorvatra.StringPool;
import Synerex.AdInfo;
import tracking.AdEventLogger;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.adsurge.adn.ads.interstitial.InterstitialAd;
import com.adsurge.adn.ads.rewarded.RewardedAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.zalvaza.supergravitate.CachedAd;
import com.taurusx.tax.api.TaurusXInterstitialAds;
import com.taurusx.tax.api.TaurusXRewardedAds;

import java.util.HashMap;

import kwaiad.KwaiAd;
import sg.bigo.ads.api.RewardVideoAd;

public final class CachedAdImpl implements CachedAd {
 
    /**
     * Returned by source(); comes from the type argument or is fixed to "adm", "mtg" or "bigo" by
     * the matching constructors.
     */
    public final String sourceName;
    /**
     * Null after the MAX and String-only constructors. Methods that dereference it then throw,
     * except where a null check or isValid's catch covers them.
     */
    public AdInfo details;
     
    public PAGRewardedAd pagRewardedAd;
    public PAGInterstitialAd pagInterstitialAd;
     
    public InterstitialAd adsurgeInterstitialAd;
     
    public AppOpenAd admobAppOpenAd;
    public com.google.android.gms.ads.rewarded.RewardedAd admobRewardedAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
   
    public MaxAd maxAd;
    public MaxInterstitialAd maxInterstitialAd;
    public MaxRewardedAd maxRewardedAd;
    public MaxAppOpenAd maxAppOpenAd;
    public MaxAdView maxAdView;
     
    public sg.bigo.ads.api.InterstitialAd bigoInterstitialAd;
    public RewardVideoAd bigoRewardVideoAd;
     
    public MBRewardVideoHandler mbRewardVideoHandler;
    public MBBidRewardVideoHandler mbBidRewardVideoHandler;
     
    public MBNewInterstitialHandler mbInterstitialHandler;
    public MBBidNewInterstitialHandler mbBidInterstitialHandler;
     
    public NativeAd nativeAd;
     
    public RewardedAd adsurgeRewardedAd;
     
    public CachedAd.Listener listener;
    /**
     * A plain flag that only setLoaded changes; nothing in this class sets it by itself.
     */
    public boolean loaded;
      
    /**
     * Written by BigoInteractionListener when an impression occurs; 0 until then.
     */
    public long impressionTime = 0L; 
    /**
     * Start of the cache period, set by every constructor and replaceable through setCacheTime;
     * isValid and getCacheTime measure from it.
     */
    public long cacheTime = 0L; 
     
    public BidResponsed bidResponse;
     
    /**
     * Bound to the main looper, so tasks posted by postShow run on the UI thread whatever thread
     * calls it.
     */
    public final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
    public KwaiAd kwInterstitialAd;
    public KwaiAd kwRewardedAd;

    public TaurusXInterstitialAds taurusXInterstitialAds;
    public TaurusXRewardedAds taurusXRewardedAds;

    // ========== 广告缓存时间控制实现 ==========

    @Override
    public final String source() {
        return sourceName;
    }
 
    @Override
    public final boolean isValid() {
        boolean isValid = false;
        // Any exception below, such as a null details or a null SDK object, ends in the catch and
        // returns the time-based result computed before it.
        try {
            // 优先使用 details 中的缓存时长，未设置时默认缓存 10 分钟
            long cacheDuration = details == null ? 600000L : details.cacheDuration;
            // Example: cacheDuration 0 becomes 600000; cacheTime 1,000,000 and now 1,500,000 give
            // 500,000 elapsed, which is within limit, so the result is true.
            if (cacheDuration <= 0) cacheDuration = 600000L;
            
            // 注意：cacheTime记录的是广告缓存的起始时间戳
            isValid = (System.currentTimeMillis() - cacheTime) <= cacheDuration; //未超过有效期
            // Per the branch comments, 9 is app-open and 6 is interstitial; every other code takes
            // the rewarded path.
            int at = core.AdLoader.adFormatCode(details.slotId);
            // For MAX, the SDK's isReady fully replaces the time check when the matching ad object
            // exists; a null object leaves the time result.
            if ("mx".equals(details.platform)) {
                if (9 == at) { // 开屏
                    if (null != maxAppOpenAd) {
                        return maxAppOpenAd.isReady();
                    }
                } else if (6 == at) { // 插屏
                    if (null != maxInterstitialAd) {
                        return maxInterstitialAd.isReady();
                    }
                } else {
                    if (null != maxRewardedAd) {
                        return maxRewardedAd.isReady();
                    }
                }
            } else if ("bigo".equals(details.platform)) {
                if (6 == at) {
                    // A null BIGO object falls back to the time result; otherwise only the SDK's
                    // expiry decides, however long it has been cached.
                    if (bigoInterstitialAd == null) return isValid;
                    return !bigoInterstitialAd.isExpired();
                } else {
                    if (bigoRewardVideoAd == null) return isValid;
                    return !bigoRewardVideoAd.isExpired();
                }
            } else if ("mtg".equals(details.platform)) {
                // Each non-null bid handler overwrites the result in turn, so if both are set the
                // interstitial handler's readiness wins.
                if (mbBidRewardVideoHandler != null) isValid = mbBidRewardVideoHandler.isBidReady();
                if (mbBidInterstitialHandler != null) isValid = mbBidInterstitialHandler.isBidReady();
            } else if ("kw".equals(details.platform)) {
                if (6 == at) {
                    // For Kwai and Pangle a null ad object throws, and the catch then returns the
                    // time result.
                    return kwInterstitialAd.isReady();
                } else {
                    return kwRewardedAd.isReady();
                }
            } else if ("pgl".equals(details.platform) || "pgm".equals(details.platform)){
                if (6 == at) {
                    return pagInterstitialAd.isReady();
                } else {
                    return pagRewardedAd.isReady();
                }
            } else if ("trx".equals(details.platform)){
                if (6 == at) {
                    taurusXInterstitialAds.isReady();
                } else {
                    taurusXRewardedAds.isReady();
                }
            }
        } catch (Exception e) {
        }
        return isValid;
    }

    @Override
    public final String getCacheTime() {
        // Elapsed time in whole seconds as a string, truncated: 12,999 ms gives "12".
        String msg = (System.currentTimeMillis() - cacheTime) / 1000 + "";
        return msg;
    }
 
    @Override
    public final String getId() {
        // Returns the platform code, not a per-ad id; "" when details is null.
        if (details != null) {
            return details.platform;
        }
        return "";
    }
 
    @Override
    public final double getEcpm() {
        if (details != null) {
            return details.ecpm;
        }
        return 0;
    }

    @Override
    public final void setLoaded( boolean v) {
        loaded = v;
    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public final void setListener(CachedAd.Listener cb) {
        listener = cb;
    }

    @Override
    public final CachedAd.Listener getListener() {
        return listener;
    }

    @Override
    public final void setCacheTime(long time) {
        this.cacheTime = time;
    }

    @Override
    public final AdInfo getDetails(String uniqueId) {
        // uniqueId is ignored; the same details are returned for any argument.
        return details;
    }
      
    @Override
    public final void postShow(Activity activity, ViewGroup container) {  
        long adTypeCode = details.slotId;
        double ecpm = details.ecpm;

        // Posted even when called on the main thread, so the banner close runs on a later loop pass.
        mainHandler.post(new Synerex.BannerCloseTask(this, container));
    }
   
    @Override
    public final void show(Activity activity, ViewGroup container) {  
        // details must be non-null, or this throws before anything is scheduled.
        long adTypeCode = details.slotId;
        double ecpm = details.ecpm;
        // runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
        // it.
        activity.runOnUiThread(new ShowAdRunnable(this, activity, container));
    }
     
    @Override
    public final HashMap getReportParams() {
        HashMap map = new HashMap();
        // An empty map when details is null. Otherwise each key is built from StringPool piece
        // tables, so the indices must match those tables.
        if (details == null) {
            return map;
        }
        map.put(StringPool.FIRST_SET[2] + StringPool.SECOND_SET[0] + StringPool.FIRST_SET[12], details.ecpm);
        map.put(StringPool.SECOND_SET[3] + StringPool.FIRST_SET[11] + StringPool.FIRST_SET[14] + StringPool.SECOND_SET[4] + StringPool.FIRST_SET[25] + StringPool.FIRST_SET[8] + StringPool.FIRST_SET[3], details.slotId);
        map.put(StringPool.buildSevenPieceName(), details.unitId);
        map.put(StringPool.FIRST_SET[3] + StringPool.SECOND_SET[3] + StringPool.SECOND_SET[0], details.requestId);
        map.put(StringPool.SECOND_SET[0] + StringPool.FIRST_SET[11] + StringPool.FIRST_SET[0] + StringPool.FIRST_SET[2] + StringPool.FIRST_SET[4] + StringPool.FIRST_SET[12] + StringPool.FIRST_SET[4] + StringPool.FIRST_SET[13] + StringPool.SECOND_SET[4] + StringPool.FIRST_SET[25] + StringPool.FIRST_SET[8] + StringPool.FIRST_SET[3], details.scene);
        map.put(StringPool.buildInterleavedSixName(), details.platform);
        return map;
    }


    // ========== Applovin(Max) ==========
    public CachedAdImpl(String type, MaxInterstitialAd maxInterstitialAd1) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = type;
        this.maxInterstitialAd = maxInterstitialAd1;
        // With details null, isValid fails on details.slotId and returns only the time check, so
        // MAX readiness is not consulted until details is assigned.
        details = null;
    }

    public CachedAdImpl(String type, MaxRewardedAd maxRewardedAd) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = type;
        this.maxRewardedAd = maxRewardedAd;
        details = null;
    }

    public CachedAdImpl(String type, MaxAppOpenAd maxAppOpenAd) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = type;
        this.maxAppOpenAd = maxAppOpenAd;
        details = null;
    }

    public CachedAdImpl(String type, MaxAdView maxAdView) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = type;
        this.maxAdView = maxAdView;
        details = null;
    }

    // ========== admob ==========
    public CachedAdImpl(AdInfo info, com.google.android.gms.ads.rewarded.RewardedAd admobRewardedAd) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "adm";
        this.admobRewardedAd = admobRewardedAd;
        this.details = info;
    }

    public CachedAdImpl(AdInfo info, com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "adm";
        this.admobInterstitialAd = admobInterstitialAd;
        this.details = info;
    }

    public CachedAdImpl(AdInfo info, AppOpenAd admobAppOpenAd) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "adm";
        this.admobAppOpenAd = admobAppOpenAd;
        this.details = info;
    }

    // ========== MBridge ==========
    public CachedAdImpl(MBRewardVideoHandler mRewardVideoHandle, AdInfo info) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "mtg";
        this.mbRewardVideoHandler = mRewardVideoHandle;
        this.details = info;
    }

    /**
     * The bid token is kept for getBidResponse.
     */
    public CachedAdImpl(MBBidRewardVideoHandler mbBidRewardVideoHandler, BidResponsed mbBidToken, AdInfo info) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "mtg";
        this.mbBidRewardVideoHandler = mbBidRewardVideoHandler;
        this.bidResponse = mbBidToken;
        this.details = info;
    }

    public CachedAdImpl(MBNewInterstitialHandler mbInAdHandler, AdInfo info) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "mtg";
        this.mbInterstitialHandler = mbInAdHandler;
        this.details = info;
    }

    public CachedAdImpl(MBBidNewInterstitialHandler mbBidInsAdHandler, BidResponsed mbBidToken, AdInfo info) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "mtg";
        this.mbBidInterstitialHandler = mbBidInsAdHandler;
        this.bidResponse = mbBidToken;
        this.details = info;
    }

    // ========== Pangle ==========
    public CachedAdImpl(PAGRewardedAd rewardedAd, AdInfo info, String type) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = type;
        this.pagRewardedAd = rewardedAd;
        this.details = info;
    }

    public CachedAdImpl(PAGInterstitialAd interstitialAd, AdInfo info, String type) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = type;
        this.pagInterstitialAd = interstitialAd;
        this.details = info;
    }

    /**
     * Leaves details and every ad field null; only the source name and cacheTime are set.
     */
    public CachedAdImpl(String type) {
        this.cacheTime = System.currentTimeMillis();
        this.sourceName = type;
    }

    // ========== BIGO ==========
    public CachedAdImpl(sg.bigo.ads.api.InterstitialAd interstitialAd, AdInfo info) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "bigo";
        this.bigoInterstitialAd = interstitialAd;
        this.details = info;
    }

    public CachedAdImpl(RewardVideoAd bigoRewardVideoAd, AdInfo info) {
        this.cacheTime = System.currentTimeMillis();
        sourceName = "bigo";
        this.bigoRewardVideoAd = bigoRewardVideoAd;
        this.details = info;
    }

    @Override
    public final RewardVideoAd getBigoRewardVideoAd() {
        return bigoRewardVideoAd;
    }

    @Override
    public final sg.bigo.ads.api.InterstitialAd getBigoInterstitialAd() {
        return bigoInterstitialAd;
    }

    @Override
    public final MBBidRewardVideoHandler getMbBidRewardVideoHandler() {
        return mbBidRewardVideoHandler;
    }

    @Override
    public final MBBidNewInterstitialHandler getMbBidInterstitialHandler() {
        return mbBidInterstitialHandler;
    }

    @Override
    public final BidResponsed getBidResponse() {
        return bidResponse;
    }

    @Override
    public final String getErrorCode() {
        if (details != null) {
            return details.errorCode;
        }
        return "";
    }

    @Override
    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public final KwaiAd getKwRewardedAd() {
        return kwRewardedAd;
    }

    @Override
    public final KwaiAd getKwInterstitialAd() {
        return kwInterstitialAd;
    }

    @Override
    public final PAGRewardedAd getPagRewardedAd() {
        return pagRewardedAd;
    }

    @Override
    public final PAGInterstitialAd getPagInterstitialAd() {
        return pagInterstitialAd;
    }

    @Override
    public final MaxAd getMaxAd() {
        return maxAd;
    }

    // ========== Admob实现 ==========

    public final void setupRewardedAd(com.google.android.gms.ads.rewarded.RewardedAd ad, final CachedAd.Listener listener) {
        // A null ad is ignored. Otherwise the full-screen callback and paid-event listener are
        // attached, and the listener is captured in both.
        if (ad == null) return;

        ad.setFullScreenContentCallback(new Synerex.AdmobFullScreenCallback(this, listener));
        // For AdMob, the paid event, not an impression callback, is what triggers logPresent and
        // onAdShow here.
        ad.setOnPaidEventListener(adValue -> {
            onAdmobRewardedPaid(listener, adValue);
        });
    }
     
    public final void onAdmobRewardedPaid(CachedAd.Listener listener, AdValue adValue) {
        // Micros divided by 1000: 2,500,000 micros gives 2500.0, written to both ecpm and
        // reportedEcpm. logPresent and onAdShow still run when details is null.
        double newValue = (double) adValue.getValueMicros() / 1000.0;
         
        if (details != null) {
            this.details.ecpm = newValue;
            this.details.reportedEcpm = newValue;
        }
        AdEventLogger.logPresent(this.details);
        if (null != listener) {
            listener.onAdShow();
        }
    }

    public final void setupAppOpenAd( AppOpenAd ad, final CachedAd.Listener listener) {
        if (ad == null) return;

        ad.setFullScreenContentCallback(new Synerex.AdmobFullScreenCallback(this, listener));
        ad.setOnPaidEventListener(adValue -> {
            onAdmobAppOpenPaid(listener, adValue);
        });
    }

    public final void onAdmobAppOpenPaid(CachedAd.Listener listener, AdValue adValue) {
        // Same steps as onAdmobRewardedPaid, for the app-open ad.
        double newValue = (double) adValue.getValueMicros() / 1000.0;
         
        if (details != null) {
            this.details.ecpm = newValue;
            this.details.reportedEcpm = newValue;
        }
        AdEventLogger.logPresent(this.details);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public final void setupAdmobInterstitial(com.google.android.gms.ads.interstitial.InterstitialAd ad, final CachedAd.Listener listener) {
        if (ad == null) {
            return;
        }
        
        ad.setFullScreenContentCallback(new Synerex.AdmobFullScreenCallback(this, listener));
        ad.setOnPaidEventListener(adValue -> {
            onAdmobInterstitialPaid(listener, adValue);
        });
    }

    public final void onAdmobInterstitialPaid(CachedAd.Listener listener, AdValue adValue) {
        // Same steps as onAdmobRewardedPaid, for the interstitial.
        double newValue = (double) adValue.getValueMicros() / 1000.0;
         
        if (details != null) {
            this.details.ecpm = newValue;
            this.details.reportedEcpm = newValue;
        }
        AdEventLogger.logPresent(this.details);
        if (null != listener) {
            listener.onAdShow();
        }
    }
}
