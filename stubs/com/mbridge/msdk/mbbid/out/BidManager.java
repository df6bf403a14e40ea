// Stand-in for the Mintegral (MBridge) SDK bid manager. Offline a bid answers a bid only when the
// system property "ads.fill" is "true"; its price is the system property "ads.mtg.price" (default 1.0).
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class BidManager {
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        boolean filled = Boolean.getBoolean("ads.fill");
        String price = System.getProperty("ads.mtg.price", "1.0");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onSuccessed(new BidResponsed(price, UUID.randomUUID().toString(), unitId + ":" + UUID.randomUUID()));
            } else {
                listener.onFailed("no bid");
            }
        });
    }
}
