package adapters;

/**
 * Same retry as AdLoaderRetryTask but for BackupAdLoader. The attempts counter is only read here.
 */
public final class BackupAdLoaderRetryTask implements Runnable {
    public final BackupAdLoader loader;

    public BackupAdLoaderRetryTask(BackupAdLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        boolean logEnabled = ads.Flags.enabled;
        // Loads again while fewer than three attempts were made
        if (this.loader.attempts < 3) {
            this.loader.ad.loadAd();
        }
    }
}
