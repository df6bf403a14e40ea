/*
 * Bridges full-screen ad callbacks from Google Mobile Ads to the cached ad, its listener and event
 * reporting. The impression time stamped on the cached ad is used on dismissal to log how long the
 * ad stayed on screen.
 */
package Synerex;

import tracking.AdEventLogger;

import com.zalvaza.supergravitate.CachedAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdmobShowCallback extends FullScreenContentCallback {

     public final ads.CachedAdImpl ad;
     public final CachedAd.Listener listener;

     public AdmobShowCallback(ads.CachedAdImpl ad, CachedAd.Listener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public final void onAdImpression() {
        ad.impressionTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
         tracking.AdEventReporter.report("drive-closing-section-piece", tracking.AdEventLogger.buildParams(ad.details));
        AdInfo ad_id = ad.details;
        // Watch time is now minus the impression stamp: an impression at 1000 ms and a dismissal
        // at 16000 ms logs 15000 ms.
        tracking.AdEventLogger.logWatch(System.currentTimeMillis() - ad.impressionTime, ad_id);
        if (listener != null) listener.onAdClose();
        // Runs only after the listener has been told of the close, and is skipped entirely when
        // the configuration keeps cache.
        if(!com.zalvaza.supergravitate.SdkConfig.getInstance().isCacheKept()){
            // 展示结束后清除该广告缓存
            core.PlacementScheduler.removeDelayed(0,ad.details);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failures are logged under the "adm" tag with the SDK's error code and message, and the
        // same pair is forwarded to the listener.
        tracking.AdEventLogger.logUnsuccessful(ad.details.slotId, "adm", adError.getCode(), adError.getMessage());
        if (listener != null) listener.onShowError(adError.getCode(), adError.getMessage());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdClicked() {
        tracking.AdEventReporter.report("drive-involve-procedure-course", tracking.AdEventLogger.buildParams(ad.details));
        if (listener != null) listener.onAdVideoBarClick();
    }

}
