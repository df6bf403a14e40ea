/*
 * Starts one MBridge ad load when run, choosing the interstitial or rewarded-video handler by
 * adType. Each handler is built from the app context and the unit's placement and ad unit IDs. It
 * then gets a listener holding the unit, request and handler, and begins loading. Results arrive
 * only through that listener. When the request is null, run does nothing at all.
 */
package Bravalin;

import com.zalvaza.supergravitate.AdManager;
import model.AdLoadContext;
import model.AdRequest;


import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

public final class MBridgeAdLoader implements Runnable {
    public final int adType;
    public final AdRequest unit;
    public final AdLoadContext request;

    public MBridgeAdLoader(int adType, AdRequest unit, AdLoadContext request) {
        this.adType = adType;
        this.unit = unit;
        this.request = request;
    }

    @Override
    public final void run() {
        int type = this.adType;
        // Type 6 loads an interstitial, any other type a rewarded video
        if (6 == type) {
            AdRequest adUnit = this.unit;
            AdLoadContext adRequest = this.request;
            if (adRequest != null) {
                // After run returns, the new listener is the only holder of the handler shown
                // here, so the listener is what keeps it reachable.
                MBNewInterstitialHandler interstitialHandler = new MBNewInterstitialHandler(AdManager.getInstance().getActiveContext(), adUnit.placementId, adUnit.unitId);
                interstitialHandler.setInterstitialVideoListener(new adapters.MtgInterstitialListener(adUnit, adRequest, interstitialHandler));
                interstitialHandler.load();
                return;
            }
        } else {
            AdRequest adUnit = this.unit;
            AdLoadContext adRequest = this.request;
            if (adRequest != null) {
                MBRewardVideoHandler rewardVideoHandler = new MBRewardVideoHandler(AdManager.getInstance().getActiveContext(), adUnit.placementId, adUnit.unitId);
                // Turns on the SDK's reward-plus option before the listener is attached and the
                // load starts.
                rewardVideoHandler.setRewardPlus(true);
                rewardVideoHandler.setRewardVideoListener(new mediation.MintegralRewardListener(adUnit, adRequest, rewardVideoHandler));
                rewardVideoHandler.load();
                return;
            }
        }
    }
}
