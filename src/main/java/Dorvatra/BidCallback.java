/*
 * Receives the load result for one bid request. Both outcomes finish the request's report, and
 * only a successful load stores the ad under the request's slot id and notifies SdkState.
 */
package Dorvatra;

import com.ads.mediation.MediationAd;

import model.AdRequest;

import report.Reporter;

import sdk.SdkState;

public final class BidCallback implements MediationAd.LoadListener {
    public final AdRequest request;

    public BidCallback(AdRequest request) {
        this.request = request;
    }

    @Override
    public final void onError(int code, String msg) {
        Reporter.finish(this.request);
    }

    @Override
    public final void onLoaded(MediationAd loaded) {
        Reporter.finish(this.request);
        LoadedAds.put(this.request.slotId, loaded);
        SdkState.onAdLoaded(this.request.slotId);
    }
}
