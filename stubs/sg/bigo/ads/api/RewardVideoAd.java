// Stand-in for the Bigo Ads SDK rewarded-video ad.
package sg.bigo.ads.api;

public class RewardVideoAd extends Ad {
}
