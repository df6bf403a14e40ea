/*
 * Relays Kwai reward-ad callbacks for one request to the CachedAdImpl's listener and to event
 * reporting. onAdShow logs the present event and records the show time. onAdClose reports the
 * close, logs the watch time measured from that timestamp and notifies the listener. It then calls
 * PlacementScheduler.reload with 500 and the wrapper's details.
 */
package networks;

import ads.CachedAdImpl;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;


import com.kwai.network.sdk.constant.KwaiError;

/**
 * Forwards Kwai ad events to wrapper.listener and to event logging. showTime is set only in
 * onAdShow.
 */
public final class KwaiRewardCallback implements kwai.KwaiAdListener {
    public final CachedAdImpl wrapper;
    public final AdRequest request;
    public long showTime;

    public KwaiRewardCallback(CachedAdImpl wrapper, AdRequest request) {
        this.wrapper = wrapper;
        this.request = request;
    }

    @Override
    public final void onAdShowFailed(KwaiError error) {
        if (wrapper != null && wrapper.listener != null) {
            wrapper.listener.onShowError(error.getCode(), error.getMsg());
        }

        // The failure is logged with Kwai's own code and message, under the request's platform.
        AdEventLogger.logUnsuccessful(
                request.slotId, request.platform, error.getCode(), error.getMsg());
    }

    @Override
    public final void onRewardEarned() {
        if (wrapper != null && wrapper.listener != null) {
            // Both the reward report and the verify call need a listener. Verification always
            // passes true, 0 and an empty name, because this callback receives no reward data.
            AdEventReporter.report(
                    "drive-prize-portion-allocate", AdEventLogger.buildParams(wrapper.details));
            wrapper.listener.onRewardVerify(true, 0, "");
        }
    }

    @Override
    public final void onVideoComplete() {
        AdEventReporter.report(
                "drive-conclude-terminate-phase", AdEventLogger.buildParams(wrapper.details));

        if (wrapper != null && wrapper.listener != null) {
            wrapper.listener.onVideoComplete();
        }
    }

    @Override
    public final void onAdClick() {
        AdEventReporter.report(
                "drive-involve-procedure-course", AdEventLogger.buildParams(wrapper.details));

        if (wrapper != null && wrapper.listener != null) {
            wrapper.listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdEventReporter.report(
                "drive-closing-section-piece", AdEventLogger.buildParams(wrapper.details));

        // Watch time is the close time minus the showTime stored in onAdShow; an ad shown at 10000
        // ms and closed at 40000 ms logs 30000.
        AdEventLogger.logWatch(
                System.currentTimeMillis() - showTime,
                wrapper.details
        );

        if (wrapper != null && wrapper.listener != null) {
            wrapper.listener.onAdClose();
        }

        core.PlacementScheduler.reload(500, wrapper.details);
    }

    @Override
    public final void onAdShow() {
        // The present event is logged before showTime is set and before the listener hears of the
        // show.
        AdEventLogger.logPresent(
                wrapper.details);

        showTime = System.currentTimeMillis();

        if (wrapper != null && wrapper.listener != null) {
            wrapper.listener.onAdShow();
        }
    }
}
