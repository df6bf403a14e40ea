package ads;

/**
 * Reloads the ad while fewer than three retries have been counted.
 */
public final class RetryLoadRunnable implements Runnable {

    /**
     * Listener whose ad is reloaded.
     */
    public final MaxInterstitialListener owner;

    /**
     * Creates a runnable bound to the provided listener.
     *
     * @param adapter listener whose ad is reloaded
     */
    public RetryLoadRunnable(MaxInterstitialListener adapter) {
        this.owner = adapter;
    }

    @Override
    public void run() {
        int count = owner.retryCount;
        boolean debug = ads.Flags.enabled;
        // The count is read when the runnable runs, not when it was posted, and reloading stops
        // once it reaches 3.
        if (count >= 3) {
            return;
        }

        owner.interstitialAd.loadAd();
    }
}
