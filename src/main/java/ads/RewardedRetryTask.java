/*
 * Delayed retry step scheduled by RewardedCallback after a failed load. It reloads the shared
 * MaxRewardedAd only while fewer than three failures have been counted.
 */
package ads;

public final class RewardedRetryTask implements Runnable {
    public final RewardedCallback slot;

    public RewardedRetryTask(RewardedCallback slot) {
        super();
        this.slot = slot;
    }

    @Override
    public final void run() {
        int retryCount = slot.retryCount;
        boolean b = ads.MaxAdManager.isInitialized;
        if((retryCount >= 3)) {
            return;
        }
        slot.rewardedAd.loadAd();
    }
}
