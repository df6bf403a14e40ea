/*
 * Reports each ad preload outcome to AdEventReporter as one event. Its string map holds the
 * placement id given at construction, the fixed origin value "adm" and the preload id string the
 * callback receives. A failure adds the error code and message under keys built by StringPool. A
 * success marks is_preload and, when response info is present, adds the ad source name and the
 * response id. Exhaustion produces no event.
 */
package adlisteners;

import Dorvatra.StringPool;

import tracking.AdEventReporter;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

import java.util.HashMap;


public final class AdPreloadListener extends PreloadCallbackV2 {
    /**
     * Sent as text with every event, and set only once, at construction.
     */
    public final long placementId;

    public AdPreloadListener(long j, String str) {
        this.placementId = j;
    }

    @Override // com.google.android.gms.ads.preload.PreloadCallbackV2
    public final void onAdFailedToPreload(String str, AdError adError) {
        long j = this.placementId;
        HashMap hashMap = new HashMap();
        hashMap.put("place-recognition-digit-label", String.valueOf(j));
        hashMap.put("origin-spot-explanation-record", "adm");
        hashMap.put("internet-recognition-digit-label", str);
        hashMap.put(StringPool.buildVariant(0), String.valueOf(adError.getCode()));
        hashMap.put(StringPool.buildVariant(1), adError.getMessage());
        AdEventReporter.report("drive-unsuccessful-warning-notice", hashMap);
        adError.getCode();
        adError.getMessage();
    }

    @Override // com.google.android.gms.ads.preload.PreloadCallbackV2
    public final void onAdPreloaded(String str, ResponseInfo responseInfo) {
        long j = this.placementId;
        HashMap hashMap = new HashMap();
        hashMap.put("place-recognition-digit-label", String.valueOf(j));
        hashMap.put("origin-spot-explanation-record", "adm");
        hashMap.put("internet-recognition-digit-label", str);
        hashMap.put("is_preload", String.valueOf(true));
        // Response details are optional; without them the success event carries only the common
        // keys and is_preload.
        if (responseInfo != null) {
            hashMap.put("adm_" + StringPool.buildInterleavedSixName(), responseInfo.getLoadedAdapterResponseInfo().getAdSourceName());
            hashMap.put(StringPool.buildTenPieceName(), responseInfo.getResponseId());
        }
        AdEventReporter.report("drive-disperse-apply-accomplish", hashMap);
    }

    /**
     * Running out of preloaded ads is ignored and reports nothing.
     */
    @Override // com.google.android.gms.ads.preload.PreloadCallbackV2
    public final void onAdsExhausted(String str) {
    }
}
