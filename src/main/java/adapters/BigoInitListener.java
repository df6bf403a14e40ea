/*
 * Sets BidNotifier.initialized once the Bigo SDK reports initialization complete.
 */
package adapters;

import sg.bigo.ads.BigoAdSdk;

public final class BigoInitListener implements BigoAdSdk.InitListener {
    public final void onInitialized() {
        BidNotifier.initialized = true;
    }
}
