// Stand-in for the Pangle (PAG) SDK interstitial ad: an ad this stand-in never fills carries no extra info.
package com.bytedance.sdk.openadsdk.api.interstitial;

import java.util.Map;

public class PAGInterstitialAd {
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }
}
