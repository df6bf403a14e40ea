package networks;

import core.AdRefresher;
import model.AdLoadRequest;
import model.AdWrapper;
import report.AdReporter;
import report.EventLogger;

import com.kwai.network.sdk.constant.KwaiError;

/**
 * Forwards Kwai ad events to wrapper.showListener and to event logging. showTime is set only in
 * onAdShow.
 */
public final class KwaiRewardCallback implements kwai.KwaiAdListener {
    public final AdWrapper wrapper;
    public final AdLoadRequest request;
    public long showTime;

    public KwaiRewardCallback(AdWrapper wrapper, AdLoadRequest request) {
        this.wrapper = wrapper;
        this.request = request;
    }

    @Override
    public final void onAdShowFailed(KwaiError error) {
        if (wrapper != null && wrapper.showListener != null) {
            wrapper.showListener.onShowError(error.getCode(), error.getMsg());
        }

        // The show failure is reported with the request's network and the SDK's own error code.
        AdReporter.reportFailure(
                request.id, request.network, error.getCode(), error.getMsg());
    }

    @Override
    public final void onRewardEarned() {
        if (wrapper != null && wrapper.showListener != null) {
            EventLogger.log(
                    "drive-prize-portion-allocate", AdReporter.eventParams(wrapper.adInfo));
            // Kwai reports the reward with no amount or name, so verified is always true with 0
            // and an empty name.
            wrapper.showListener.onRewardVerify(true, 0, "");
        }
    }

    @Override
    public final void onVideoComplete() {
        EventLogger.log(
                "drive-conclude-terminate-phase", AdReporter.eventParams(wrapper.adInfo));

        if (wrapper != null && wrapper.showListener != null) {
            wrapper.showListener.onVideoComplete();
        }
    }

    @Override
    public final void onAdClick() {
        EventLogger.log(
                "drive-involve-procedure-course", AdReporter.eventParams(wrapper.adInfo));

        if (wrapper != null && wrapper.showListener != null) {
            wrapper.showListener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdClose() {
        EventLogger.log(
                "drive-closing-section-piece", AdReporter.eventParams(wrapper.adInfo));

        // The visible duration is close time minus showTime. For example, a show at 5_000 and a
        // close at 20_000 reports 15_000.
        AdReporter.reportClose(
                System.currentTimeMillis() - showTime,
                wrapper.adInfo
        );

        if (wrapper != null && wrapper.showListener != null) {
            wrapper.showListener.onAdClose();
        }

        // The refresh is scheduled with a delay argument of 500.
        AdRefresher.schedule(500, wrapper.adInfo);
    }

    @Override
    public final void onAdShow() {
        AdReporter.reportShow(
                wrapper.adInfo);

        // showTime is stored after the show is reported and before the show listener runs.
        showTime = System.currentTimeMillis();

        if (wrapper != null && wrapper.showListener != null) {
            wrapper.showListener.onAdShow();
        }
    }
}
