// Stand-in for the Pangle SDK: what its interstitial and rewarded ads share. Loads fill only when the
// system property "ads.fill" is "true" (a setting the host or a test picks); no network.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class PAGAd {
    private final PAGRevenueInfo revenueInfo;
    private final Map<String, Object> extra = new HashMap<>();
    private boolean shown;

    protected PAGAd(String adUnitId) {
        revenueInfo = new PAGRevenueInfo(new PAGAdEcpmInfo(adUnitId, "1.0"));
        extra.put("request_id", UUID.randomUUID().toString());
        extra.put("tag_id", adUnitId);
    }

    /** Runs the answer to a load on the main thread: fill when "ads.fill" is set, else no fill. */
    protected static void answer(Runnable fill, Runnable noFill) {
        boolean filled = Boolean.getBoolean("ads.fill");
        new Handler(Looper.getMainLooper()).post(filled ? fill : noFill);
    }

    public boolean isReady() {
        return !shown;
    }

    protected boolean markShown() {
        boolean ready = !shown;
        shown = true;
        return ready;
    }

    /** Bid notices go nowhere offline; the last one sent is kept so a host or test can read it. */
    public String notice;

    public void win(Double price) {
        notice = "win";
    }

    public void loss(Double price, String reason, String winner) {
        notice = "loss:" + reason;
    }

    public PAGRevenueInfo getPAGRevenueInfo() {
        return revenueInfo;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }
}
