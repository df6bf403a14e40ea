// Stand-in for the TaurusX SDK entry, not served here: init returns normally, no network.
package com.taurusx.tax.api;

import android.content.Context;

public final class TaurusXAds {
    public static void init(Context context, String appId) {
    }
}
