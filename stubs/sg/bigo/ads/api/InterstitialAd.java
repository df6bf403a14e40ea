// Stand-in for the Bigo Ads SDK interstitial ad.
package sg.bigo.ads.api;

public class InterstitialAd extends Ad {
}
