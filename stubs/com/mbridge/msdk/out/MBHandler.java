// Stand-in for the Mintegral (MBridge) SDK: what its ad handlers share. Loads fill only when the
// system property "ads.fill" is "true" (a setting the host or a test picks); no network.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public abstract class MBHandler {
    protected final MBridgeIds ids;
    private final String requestId = UUID.randomUUID().toString();
    private boolean ready;

    protected MBHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /** Answers a load on the main thread: filled marks the handler ready. */
    protected void answer(Runnable fill, Runnable noFill) {
        boolean filled = Boolean.getBoolean("ads.fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = filled;
            (filled ? fill : noFill).run();
        });
    }

    /** Consumes the loaded ad; false when nothing is loaded. */
    protected boolean take() {
        boolean was = ready;
        ready = false;
        return was;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isBidReady() {
        return ready;
    }

    public String getRequestId() {
        return requestId;
    }
}
