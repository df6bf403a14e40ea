// Stand-in for the Bigo Ads SDK entry, not served here: initialize answers at once, no network.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
