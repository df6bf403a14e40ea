package adapters;

/**
 * Same retry as AdLoaderRetryTask but for BackupAdLoader. The attempts counter is only read here.
 */
public final class BackupAdLoaderRetryTask implements Runnable {
    public final Bravalin.AdViewListener loader;

    public BackupAdLoaderRetryTask(Bravalin.AdViewListener loader) {
        this.loader = loader;
    }

    public final void run() {
        boolean logEnabled = ads.Flags.enabled;
        // Loads again while fewer than three attempts were made
        if (this.loader.failureCount < 3) {
            this.loader.adView.loadAd();
        }
    }
}
