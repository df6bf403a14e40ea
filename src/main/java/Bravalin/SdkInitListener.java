/*
 * Sets mediation.BidHelper.initialized when SDK init succeeds. A failed init leaves the flag unchanged.
 */
package Bravalin;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class SdkInitListener implements SDKInitStatusListener {
    @Override
    public final void onInitFail(String message) {
    }

    @Override
    public final void onInitSuccess() {
        mediation.BidHelper.initialized = true;
    }
}
