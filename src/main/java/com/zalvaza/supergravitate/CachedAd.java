package com.zalvaza.supergravitate;

import android.app.Activity;
import android.view.ViewGroup;

import Synerex.AdInfo;

import com.applovin.mediation.MaxAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import java.util.HashMap;

import kwaiad.KwaiAd;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * One loaded ad of any network, as ads/CachedAdImpl holds it.
 */
public interface CachedAd {

    /**
     * What happens while an ad is shown.
     */
    interface Listener {
        void onAdShow();

        void onAdClose();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onRewardVerify(boolean verified, int amount, String name);

        void onShowError(int code, String message);
    }

    /**
     * The end of one load: the loaded ad, or the error.
     */
    interface LoadCallback {
        void onLoaded(ads.CachedAdImpl ad);

        void onError(int errorCode, String msg);
    }

    String source();

    boolean isValid();

    String getCacheTime();

    String getId();

    double getEcpm();

    void setLoaded(boolean loaded);

    boolean isLoaded();

    void setListener(Listener listener);

    Listener getListener();

    void setCacheTime(long time);

    AdInfo getDetails(String uniqueId);

    void postShow(Activity activity, ViewGroup container);

    void show(Activity activity, ViewGroup container);

    HashMap getReportParams();

    RewardVideoAd getBigoRewardVideoAd();

    sg.bigo.ads.api.InterstitialAd getBigoInterstitialAd();

    MBBidRewardVideoHandler getMbBidRewardVideoHandler();

    MBBidNewInterstitialHandler getMbBidInterstitialHandler();

    BidResponsed getBidResponse();

    String getErrorCode();

    NativeAd getNativeAd();

    KwaiAd getKwRewardedAd();

    KwaiAd getKwInterstitialAd();

    PAGRewardedAd getPagRewardedAd();

    PAGInterstitialAd getPagInterstitialAd();

    MaxAd getMaxAd();
}
