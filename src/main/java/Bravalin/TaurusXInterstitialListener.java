/*
 * Handles TaurusX interstitial events for one request. When the ads are loaded and ready, it
 * stores them and a new AdInfo on the holder and notifies the callback. Load failures go to the
 * request's fallback if one exists, otherwise to the callback. onAdShown stamps shownAt, which
 * onAdClosed uses for the reported duration before asking AdReloader for a reload after 500 ms.
 */
package Bravalin;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import com.taurusx.tax.api.OnTaurusXInterstitialListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXInterstitialAds;

public final class TaurusXInterstitialListener implements OnTaurusXInterstitialListener {

    public final TaurusXInterstitialAds ads;

    public final CachedAdImpl holder;

    public final AdLoadContext request;

    public final AdRequest unit;

    public long shownAt = 0;

    public TaurusXInterstitialListener(TaurusXInterstitialAds ads, CachedAdImpl holder, AdRequest unit, AdLoadContext request) {
        this.ads = ads;
        this.holder = holder;
        this.unit = unit;
        this.request = request;
    }

    @Override
    public final void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(holder.details));
        if (holder.listener != null) {
            holder.listener.onAdVideoBarClick();
        }

        String placementId = this.unit.unitId;
    }

    @Override
    public final void onAdClosed() {
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.holder.details));
        // If onAdShown never ran, shownAt is 0 and the duration equals the current epoch millis.
        AdEventLogger.logWatch(System.currentTimeMillis() - this.shownAt, this.holder.details);
        if (holder.listener != null) {
            holder.listener.onAdClose();
        }
        core.PlacementScheduler.reload(500L, holder.details);
        String placementId = this.unit.unitId;
    }

    @Override
    public final void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
        // This joined "code:message" text goes only into the unit error report. The callback
        // receives the code and message separately.
        String msg = taurusXAdError.getCode() + ":" + taurusXAdError.getMessage();

        if (!request.silent) {
            AdEventLogger.logUnsuccessfulUnit(unit, "trx", 60007, msg);
        }

        // A fallback takes precedence while it has networks left; once it has finished, the
        // callback hears the error.
        if (request.waterfall != null && !request.waterfall.isExhausted()) {
            request.waterfall.loadNext("trx");
        } else if (request.listenerHolder != null) {
            request.listenerHolder.delegate.onError(taurusXAdError.getCode(), taurusXAdError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded() {
        // A load event alone is not accepted. Only ads that report ready are used; otherwise the
        // event is handled like a failed load.
        boolean isReady = this.ads.isReady();
        if (isReady) {
            this.holder.taurusXInterstitialAds = this.ads;
            AdInfo record = new AdInfo(this.unit.slotId, this.unit.unitId);
            record.platform = this.unit.platform;
            record.adFormat = this.unit.format;
            record.errorCode = this.unit.errorCode;
            record.loadDuration = System.currentTimeMillis() - this.unit.loadStartTime;
            record.requestDuration = System.currentTimeMillis() - this.unit.requestStartTime;
            record.status = 0;
            record.priority = this.unit.priority;
            record.unitId = this.unit.unitId;
            record.networkPlacement = record.unitId;
            // TaurusX returns a price directly, and it is used unscaled as both eCPM and price.
            record.ecpm = this.ads.getPrice();
            record.price = this.ads.getPrice();
            this.holder.details = record;
            // Unlike the MAX listeners, this records the load even when the request has no
            // callback. reportLoad still sees zeroed durations.
            AdEventLogger.logLoad(record);
            record.loadDuration = 0L;
            record.requestDuration = 0L;
            if (!request.silent) {
                AdEventLogger.logDisperse(record);
            }
            if (this.request.listenerHolder != null) {
                CachedAdImpl adHolder = this.holder;
                this.request.listenerHolder.delegate.onLoaded(adHolder);
            }
            record.toString();
            return;
        }
        // Not-ready ads follow the same fallback-first order. The error report with code 60008 is
        // sent afterwards, and only when reporting is enabled.
        if (this.request.waterfall != null && !this.request.waterfall.isExhausted()) {
            this.request.waterfall.loadNext("trx");
        } else if (this.request.listenerHolder != null) {
            this.request.listenerHolder.delegate.onError(-1, "fetch taurusx instl failed");
        }
        if (!this.request.silent) {
            AdEventLogger.logUnsuccessful(this.unit.slotId, "trx", 60008, "");
        }
    }

    @Override
    public final void onAdShowFailed(TaurusXAdError taurusXAdError) {
    }

    @Override
    public final void onAdShown() {
        AdEventLogger.logPresent(this.holder.details);
        // Set after the show is reported; onAdClosed subtracts it from the close time.
        this.shownAt = System.currentTimeMillis();

        if (holder.listener != null) {
            holder.listener.onAdShow();
        }
        String placementId = this.unit.unitId;
    }
}
