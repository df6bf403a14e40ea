/*
 * Listens to one AppLovin MAX rewarded ad through its load, retry and show lifecycle. A successful
 * load builds the AdInfo stored in holder.details, which later show, click, close and reward
 * events read. Each failed load raises retryCount and schedules a RewardedRetryTask, which reads
 * the same counter to decide whether to reload rewardedAd. showTimeMillis is set when the ad is
 * displayed and used when it is hidden to measure watch time.
 */
package ads;

import Synerex.AdInfo;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;
import tracking.AdEventReporter;



import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

public final class RewardedCallback implements MaxRewardedAdListener {
    public final AdRequest request;
    public final CachedAdImpl holder;
    public final AdLoadContext options;
    public final MaxRewardedAd rewardedAd;
    public long showTimeMillis;
    /**
     * Counts failures since the last successful load. onAdLoaded copies it into the log, then
     * resets it.
     */
    public int retryCount;

    public RewardedCallback(AdRequest request, CachedAdImpl holder, AdLoadContext options, MaxRewardedAd rewardedAd) {
        super();
        this.request = request;
        this.holder = holder;
        this.options = options;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {

        if(ad == null) {
            return;
        }
        AdInfo log = new AdInfo(request.slotId, request.unitId);
        log.platform = request.platform;
        log.tag = request.tag;
        long now = System.currentTimeMillis();
        log.loadDuration = now - request.loadStartTime;
        now = System.currentTimeMillis();
        log.totalDuration = now - request.requestStartTime;
        log.retryCount = retryCount;
        log.requestGroup = request.group;
        retryCount = 0;
        log.networkName = ad.getNetworkName();
        log.dspName = ad.getDspName();
        // Revenue is scaled by 1000 to give the ecpm; for example, 0.002 becomes 2.0.
        log.ecpm = ad.getRevenue()*1000;
        log.revenue = ad.getRevenue();
        String netPlacement = ad.getNetworkPlacement();
        log.networkPlacement = netPlacement;
        log.unitId = ad.getAdUnitId();
        log.reportedEcpm = log.ecpm;
        log.creativeId = ad.getCreativeId();
        holder.details = log;
        // Without a listener holder the log is kept in holder.details, but no load or dispersal
        // event is logged.
        if (options.listenerHolder != null) {
            AdEventLogger.logLoad(log);

            log.loadDuration = 0;
            log.totalDuration = 0;
            if(!options.silent) {
                AdEventLogger.logDisperse(log);
            }
            options.listenerHolder.delegate.onLoaded(holder);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        error.getCode();
        error.getMessage();

        // The counter grows before the delay is computed. The first failure waits 2 s, the second
        // 4 s and the third 8 s, and from the sixth failure on the wait stays at 64 s.
        ++retryCount;
        AdEventLogger.logUnsuccessful(request.slotId, request.platform, error.getCode(), error.getMessage());
        //提供指数退避算法，否则，间隔递增
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // The no-argument Handler posts to the calling thread's Looper, so this callback must
        // arrive on a thread that has one.
        new Handler().postDelayed(new RewardedRetryTask(this), delayMillis);
        if(options.listenerHolder != null) {
            // onError fires only on the third failure. RewardedRetryTask stops reloading once the
            // count reaches 3, so this reports the failure of the last load attempt.
            if (retryCount == 3) {
                String msg = error.getCode() + ":" + error.getMessage();
                options.listenerHolder.delegate.onError(60007, msg);
            }
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {

        if (holder != null && holder.listener != null) {
            holder.listener.onAdVideoBarClick();
        }

        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(holder.details));
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        if(holder != null && holder.listener != null) {
            holder.listener.onAdClose();
            AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(holder.details));
            AdEventLogger.logWatch(System.currentTimeMillis() - showTimeMillis, holder.details);
        }
        // The reload after 500 ms runs whether or not a listener is attached.
        core.PlacementScheduler.reload(500L, holder.details);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if(holder != null && holder.listener != null) {
            holder.listener.onShowError(error.getCode(), error.getMessage());
        }

        AdEventLogger.logUnsuccessful(request.slotId, request.platform, error.getCode(), error.getMessage());
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

        AdInfo log = holder.details;
        boolean b = ads.MaxAdManager.isInitialized;
        // Recorded before the listener runs, so onAdHidden can compute the watch time.
        showTimeMillis = System.currentTimeMillis();

        if(holder != null && holder.listener != null) {
            holder.listener.onAdShow();
        }

        // Before the presentation event, the displayed ad's placement replaces the one stored at
        // load.
        holder.details.networkPlacement = ad.getNetworkPlacement();
        AdEventLogger.logPresent(holder.details);
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        if(holder != null && holder.listener != null) {
            holder.listener.onRewardVerify(true, 0, "");
            AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(holder.details));
        }
    }
}
