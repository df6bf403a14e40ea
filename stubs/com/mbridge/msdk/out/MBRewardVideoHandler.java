// Stand-in for the Mintegral (MBridge) SDK rewarded-video handler (see MBHandler for loads). A show
// plays show, complete, then close with a complete view.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends MBHandler {
    protected RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void load() {
        answer(() -> {
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        }, () -> listener.onVideoLoadFail(ids, "no fill"));
    }

    public void show() {
        if (!take()) {
            listener.onShowFail(ids, "not ready");
            return;
        }
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }
}
