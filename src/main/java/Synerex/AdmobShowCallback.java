package Synerex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdmobShowCallback extends FullScreenContentCallback {

     public final AdmobAd ad;
     public final com.zalvaza.supergravitate.AdCallbacks.ShowListener listener;

     public AdmobShowCallback(AdmobAd ad, com.zalvaza.supergravitate.AdCallbacks.ShowListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    /**
     * Records the start time that the dismissal handler uses for the show duration.
     */
    @Override
    public final void onAdImpression() {
        ad.impressionTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
         report.EventReporter.report("drive-closing-section-piece", report.AdReport.toEventParams(ad.adInfo));
        AdInfo ad_id = ad.adInfo;
        // Duration runs from the impression to now. For example, an impression at 1000 ms and a
        // dismissal at 6000 ms report 5000.
        report.AdReport.reportShowDuration(System.currentTimeMillis() - ad.impressionTime, ad_id);
        if (listener != null) listener.onAdClose();
        // The cached ad is removed right away, with a delay of 0, unless the SDK config keeps the
        // cache.
        if(!com.zalvaza.supergravitate.SdkConfig.getInstance().isCacheKept()){
            // 展示结束后清除该广告缓存
            common.AdCache.removeDelayed(0,ad.adInfo);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The failure is reported under the fixed source tag "adm" before the listener is told.
        report.AdReport.reportShowFailed(ad.adInfo.slotId, "adm", adError.getCode(), adError.getMessage());
        if (listener != null) listener.onShowFailed(adError.getCode(), adError.getMessage());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdClicked() {
        report.EventReporter.report("drive-involve-procedure-course", report.AdReport.toEventParams(ad.adInfo));
        if (listener != null) listener.onAdVideoBarClick();
    }

}
