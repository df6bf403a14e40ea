/*
 * Stand-in for the Tencent LiteAV base (the player SDK can't be had here). It holds no licence logic and fetches
 * no network time: the device clock stands, so a time update always succeeds at once.
 */
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
    }

    public static void setListener(TXLiveBaseListener baseListener) {
        listener = baseListener;
    }

    public static int updateNetworkTime() {
        if (listener != null) {
            listener.onUpdateNetworkTime(0, "");
        }
        return 0;
    }
}
