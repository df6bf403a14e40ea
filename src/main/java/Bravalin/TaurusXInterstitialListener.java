/*
 * Handles TaurusX interstitial events for one request. When the ads are loaded and ready, it
 * stores them and a new AdRecord on the holder and notifies the callback. Load failures go to the
 * request's fallback if one exists, otherwise to the callback. onAdShown stamps shownAt, which
 * onAdClosed uses for the reported duration before asking AdReloader for a reload after 500 ms.
 */
package Bravalin;

import Synerex.AdHolder;
import Synerex.AdRecord;
import Synerex.AdRequest;
import Synerex.AdUnit;
import Irreprehensibleness.AdReporter;
import Irreprehensibleness.EventTracker;
import Dorvatra.AdReloader;

import com.taurusx.tax.api.OnTaurusXInterstitialListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXInterstitialAds;

public final class TaurusXInterstitialListener implements OnTaurusXInterstitialListener {

    public final TaurusXInterstitialAds ads;

    public final AdHolder holder;

    public final AdRequest request;

    public final AdUnit unit;

    public long shownAt = 0;

    public TaurusXInterstitialListener(TaurusXInterstitialAds ads, AdHolder holder, AdUnit unit, AdRequest request) {
        this.ads = ads;
        this.holder = holder;
        this.unit = unit;
        this.request = request;
    }

    @Override
    public final void onAdClicked() {
        EventTracker.track("drive-involve-procedure-course", AdReporter.toParams(holder.record));
        if (holder.interactionListener != null) {
            holder.interactionListener.onAdVideoBarClick();
        }

        String placementId = this.unit.adUnitId;
    }

    @Override
    public final void onAdClosed() {
        EventTracker.track("drive-closing-section-piece", AdReporter.toParams(this.holder.record));
        // If onAdShown never ran, shownAt is 0 and the duration equals the current epoch millis.
        AdReporter.reportShowDuration(System.currentTimeMillis() - this.shownAt, this.holder.record);
        if (holder.interactionListener != null) {
            holder.interactionListener.onAdClose();
        }
        AdReloader.scheduleReload(500L, holder.record);
        String placementId = this.unit.adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
        // This joined "code:message" text goes only into the unit error report. The callback
        // receives the code and message separately.
        String msg = taurusXAdError.getCode() + ":" + taurusXAdError.getMessage();

        if (!request.reportDisabled) {
            AdReporter.reportUnitError(unit, "trx", 60007, msg);
        }

        // A fallback takes precedence: when one is set, the callback is never called here, and a
        // fallback that has already finished is left alone.
        if (request.fallback != null) {
            if (!request.fallback.isFinished()) {
                request.fallback.onNetworkFailed("trx");
            }
        } else if (request.callback != null) {
            request.callback.listener.onError(taurusXAdError.getCode(), taurusXAdError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded() {
        // A load event alone is not accepted. Only ads that report ready are used; otherwise the
        // event is handled like a failed load.
        boolean isReady = this.ads.isReady();
        if (isReady) {
            this.holder.ad = this.ads;
            AdRecord record = new AdRecord(this.unit.slotId, this.unit.adUnitId);
            record.network = this.unit.network;
            record.format = this.unit.format;
            record.errorCode = this.unit.errorCode;
            record.loadDuration = System.currentTimeMillis() - this.unit.loadStartTime;
            record.requestDuration = System.currentTimeMillis() - this.unit.requestStartTime;
            record.status = 0;
            record.priority = this.unit.priority;
            record.adUnitId = this.unit.adUnitId;
            record.networkPlacement = record.adUnitId;
            // TaurusX returns a price directly, and it is used unscaled as both eCPM and price.
            record.ecpm = this.ads.getPrice();
            record.price = this.ads.getPrice();
            this.holder.record = record;
            // Unlike the MAX listeners, this records the load even when the request has no
            // callback. reportLoad still sees zeroed durations.
            AdReporter.recordLoad(record);
            record.loadDuration = 0L;
            record.requestDuration = 0L;
            if (!request.reportDisabled) {
                AdReporter.reportLoad(record);
            }
            if (this.request.callback != null) {
                AdHolder adHolder = this.holder;
                this.request.callback.listener.onLoaded(adHolder);
            }
            record.toString();
            return;
        }
        // Not-ready ads follow the same fallback-first order. The error report with code 60008 is
        // sent afterwards, and only when reporting is enabled.
        if (this.request.fallback != null) {
            if (!this.request.fallback.isFinished()) {
                this.request.fallback.onNetworkFailed("trx");
            }
        } else if (this.request.callback != null) {
            this.request.callback.listener.onError(-1, "fetch taurusx instl failed");
        }
        if (!this.request.reportDisabled) {
            AdReporter.reportError(this.unit.slotId, "trx", 60008, "");
        }
    }

    @Override
    public final void onAdShowFailed(TaurusXAdError taurusXAdError) {
    }

    @Override
    public final void onAdShown() {
        AdReporter.reportShow(this.holder.record);
        // Set after the show is reported; onAdClosed subtracts it from the close time.
        this.shownAt = System.currentTimeMillis();

        if (holder.interactionListener != null) {
            holder.interactionListener.onAdShow();
        }
        String placementId = this.unit.adUnitId;
    }
}
