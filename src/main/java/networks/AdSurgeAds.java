/*
 * Starts the AdSurge SDK once per site id and loads its interstitial and rewarded ads for a given
 * request. init has to run first, with a non-empty site id. Each load method builds a new SDK ad
 * object and sets it to play unmuted. It hands the result to a listener that holds a CachedAdImpl
 * tagged "sur", the request and its load context. The static initialized flag is the only shared
 * state, and it blocks repeat setup.
 */
package networks;

import ads.CachedAdImpl;
import com.zalvaza.supergravitate.AdManager;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;


import android.content.Context;
import android.text.TextUtils;

import com.adsurge.adn.ads.AdConfig;
import com.adsurge.adn.ads.interstitial.InterstitialAd;
import com.adsurge.adn.ads.rewarded.RewardedAd;
import com.adsurge.adn.managers.AdSurgeAdSdk;
import com.adsurge.adn.managers.AdSurgeAdSdkInitConfig;

public abstract class AdSurgeAds {
    /**
     * Checked by init before setup, and logged as 1 or 0 after each setup attempt.
     */
    public static boolean initialized;

    public static void init(Context context, String siteId) {
        if (!TextUtils.isEmpty(siteId) && !initialized) {
            try {
                AdSurgeAdSdkInitConfig adSdkInitConfig = new AdSurgeAdSdkInitConfig.Builder()
                        .setContext(context)
                        .setAppId(siteId)
                        .build();
                AdSurgeAdSdk.getInstance().init(adSdkInitConfig, new mediation.AdSurgeStartListener());
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            // This sits outside the try, so it runs even when the SDK call threw.
            AdEventLogger.logAdBegin(initialized ?
                            1 : 0, "sur");
        }
    }

    public static void loadInterstitial(AdRequest request, AdLoadContext loadState) {
        String impressionId = "sur";
        CachedAdImpl antLoadAdManager = new CachedAdImpl(impressionId);
        // The ad is created on whatever context AdManager currently holds as active, and
        // request.unitId selects the unit.
        InterstitialAd interstitialAd = new InterstitialAd(AdManager.getInstance().getActiveContext(), request.unitId);
        AdConfig adConfig = new AdConfig.Builder()
                .mute(AdConfig.SoundState.UNMUTED)
                .build();
        interstitialAd.loadAd(adConfig, new mediation.AdSurgeInterstitialListener(antLoadAdManager , interstitialAd , request , loadState));
    }

    public static void loadRewarded(AdRequest request, AdLoadContext loadState) {
        String impressionId = "sur";
        CachedAdImpl antLoadAdManager = new CachedAdImpl(impressionId);
        RewardedAd rewardedAd = new RewardedAd(AdManager.getInstance().getActiveContext(), request.unitId);
        AdConfig adConfig = new AdConfig.Builder()
                .mute(AdConfig.SoundState.UNMUTED)
                .build();
        rewardedAd.loadAd(adConfig, new adapters.AdSurgeRewardListener(antLoadAdManager , rewardedAd , request , loadState));
    }
}
