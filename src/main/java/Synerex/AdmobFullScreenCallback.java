/*
 * Relays Google Mobile Ads full-screen events for one LoadedAd to EventTracker, AdReporter and the
 * optional listener. onAdImpression stamps ad.showTime, and onAdDismissedFullScreenContent
 * subtracts it from the current time to report how long the ad was shown. A dismissal therefore
 * needs an earlier impression for the duration to be meaningful.
 */
package Synerex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalvaza.supergravitate.AdRuntime;
import com.zalvaza.supergravitate.AdSdk;

import Irreprehensibleness.AdReporter;
import Irreprehensibleness.EventTracker;
import Dorvatra.AdReloader;

public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final LoadedAd ad;
    public final AdSdk.AdListener listener;

    public AdmobFullScreenCallback(LoadedAd loadedAd, AdSdk.AdListener adListener) {
        this.ad = loadedAd;
        this.listener = adListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        EventTracker.track("drive-closing-section-piece", AdReporter.buildParams(ad.placement));
        AdReporter.reportShowDuration(System.currentTimeMillis() - ad.showTime, ad.placement);
        // The listener may be null. Tracking and duration reporting happen either way.
        if (listener != null) {
            listener.onAdClose();
        }
        // A reload is requested only after the listener has been told about the close, and it is
        // skipped while AdRuntime suppresses reloads.
        if (!AdRuntime.getInstance().isReloadSuppressed()) {
            AdReloader.reload(0L, ad.placement);
        }
    }

    @Override
    public final void onAdClicked() {
        EventTracker.track("drive-involve-procedure-course", AdReporter.buildParams(ad.placement));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Reports the placement id with the source tag "adm" and the SDK's code and message. No
        // reload is requested on this path.
        AdReporter.reportShowFailed(ad.placement.id, "adm", adError.getCode(), adError.getMessage());
        if (listener != null) {
            listener.onError(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdImpression() {
        ad.showTime = System.currentTimeMillis();
    }
}
