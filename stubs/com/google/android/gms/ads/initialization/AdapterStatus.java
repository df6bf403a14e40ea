// Stand-in for Google Mobile Ads: one adapter's init status.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
    public String getDescription() {
        return "";
    }

    public int getLatency() {
        return 0;
    }
}
