// Stand-in for the AdSurge SDK rewarded listener.
package com.adsurge.adn.ads.rewarded;

import com.adsurge.adn.ads.interstitial.InterstitialAdListener;
import com.adsurge.adn.ads.AdSurgeAd;

public interface RewardedAdListener extends InterstitialAdListener {
    void onUserEarnedReward(AdSurgeAd ad, RewardItem rewardItem);
}
