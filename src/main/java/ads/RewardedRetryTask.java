package ads;

public final class RewardedRetryTask implements Runnable {
    public final MaxAdLoadCallback slot;

    public RewardedRetryTask(MaxAdLoadCallback slot) {
        super();
        this.slot = slot;
    }

    @Override
    public final void run() {
        int retryCount = slot.retryCount;
        boolean b = MaxHelper.initialized;
        // Stops reloading once the slot has failed 3 or more times.
        if((retryCount >= 3)) {
            return;
        }
        slot.maxAd.loadAd();
    }
}
