/*
 * Relays Google Mobile Ads full-screen events for one LoadedAd to AdEventReporter, AdEventLogger and the
 * optional listener. onAdImpression stamps ad.impressionTime, and onAdDismissedFullScreenContent
 * subtracts it from the current time to report how long the ad was shown. A dismissal therefore
 * needs an earlier impression for the duration to be meaningful.
 */
package Synerex;

import com.zalvaza.supergravitate.AdManager;
import com.zalvaza.supergravitate.CachedAd;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final ads.CachedAdImpl ad;
    public final CachedAd.Listener listener;

    public AdmobFullScreenCallback(ads.CachedAdImpl loadedAd, CachedAd.Listener adListener) {
        this.ad = loadedAd;
        this.listener = adListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(ad.details));
        AdEventLogger.logWatch(System.currentTimeMillis() - ad.impressionTime, ad.details);
        // The listener may be null. Tracking and duration reporting happen either way.
        if (listener != null) {
            listener.onAdClose();
        }
        // A reload is requested only after the listener has been told about the close, and it is
        // skipped while AdManager suppresses reloads.
        if (!AdManager.getInstance().isReloadSuppressed()) {
            core.PlacementScheduler.reload(0L, ad.details);
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(ad.details));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Reports the placement id with the source tag "adm" and the SDK's code and message. No
        // reload is requested on this path.
        AdEventLogger.logUnsuccessful(ad.details.slotId, "adm", adError.getCode(), adError.getMessage());
        if (listener != null) {
            listener.onShowError(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdImpression() {
        ad.impressionTime = System.currentTimeMillis();
    }
}
