// Stand-in for Google Mobile Ads: the ad source of a response (this stand-in fills as AdMob itself).
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceName() {
        return "AdMob Network";
    }
}
