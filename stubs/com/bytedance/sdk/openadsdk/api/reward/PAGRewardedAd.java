// Stand-in for the Pangle (PAG) SDK rewarded ad: an ad this stand-in never fills carries no extra info.
package com.bytedance.sdk.openadsdk.api.reward;

import java.util.Map;

public class PAGRewardedAd {
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }
}
