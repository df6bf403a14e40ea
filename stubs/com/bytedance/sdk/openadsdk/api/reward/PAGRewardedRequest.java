// Stand-in for the Pangle SDK rewarded request.
package com.bytedance.sdk.openadsdk.api.reward;

import android.content.Context;

public class PAGRewardedRequest {
    public PAGRewardedRequest() {
    }

    public PAGRewardedRequest(Context context) {
    }
}
