package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (not served): the reward a user earned. */
public interface RewardItem {
    int getAmount();

    String getType();
}
