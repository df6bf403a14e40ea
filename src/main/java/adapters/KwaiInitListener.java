/*
 * Handles the result of Kwai SDK initialization: success marks the Kwai bid helper initialized and
 * reports a begin event with the caller's params, while failure does nothing.
 */
package adapters;

import Dorvatra.StringPool;


import com.kwai.network.sdk.api.KwaiInitCallback;

import java.util.HashMap;

public final class KwaiInitListener implements KwaiInitCallback {
    public final HashMap params;

    public KwaiInitListener(HashMap params) {
        this.params = params;
    }

    @Override
    public final void onFail(int code, String msg) {
    }

    @Override
    public final void onSuccess() {
        Bravalin.KwaiBidHelper.initialized = true;
        // Puts the value "1" into the caller's params map under a key from the string pool before
        // the map is reported.
        params.put(StringPool.buildSecondSetName(), String.valueOf(1));
        tracking.AdEventReporter.report("advertisement-begin-phase-originate", params);
    }
}
