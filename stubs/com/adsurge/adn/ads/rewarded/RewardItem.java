// Stand-in for the AdSurge SDK reward.
package com.adsurge.adn.ads.rewarded;

public class RewardItem {
    public int getAmount() {
        return 1;
    }
}
