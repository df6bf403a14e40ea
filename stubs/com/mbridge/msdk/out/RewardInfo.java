// Stand-in for the Mintegral (MBridge) SDK: the reward of a closed ad.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }

    public String getRewardName() {
        return "reward";
    }

    public String getRewardAmount() {
        return "1";
    }
}
