package adapters;

/**
 * Retries the loader's ad. The attempts counter is only read here, never incremented.
 */
public final class AdLoaderRetryTask implements Runnable {
    public final adlisteners.MaxNativeListener loader;

    public AdLoaderRetryTask(adlisteners.MaxNativeListener loader) {
        this.loader = loader;
    }

    public final void run() {
        boolean logEnabled = ads.Flags.enabled;
        // Loads again while fewer than three attempts were made
        if (this.loader.retryCount < 3) {
            this.loader.loader.loadAd();
        }
    }
}
