package gam;

import android.app.Activity;

import androidx.annotation.NonNull;

import Calsano.AbstractGamFullscreenAd;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

/**
 * The rewarded ad handed to GamRewardedAd: shows a preloaded fullscreen GAM ad, which is given
 * back to the loader when destroyed.
 */
public class InternalRewardedAd extends FullscreenAd {
    @NonNull
    public final AbstractGamFullscreenAd gamAd;

    public InternalRewardedAd(@NonNull NetworkParams networkParams,
                              @NonNull TaskExecutor taskExecutor,
                              @NonNull Waterfall.Configuration.AdUnit adUnit,
                              @NonNull InternalAdListener internalAdListener,
                              @NonNull AbstractGamFullscreenAd gamAd) {
        super(networkParams, taskExecutor, AdsFormat.Rewarded, adUnit, internalAdListener);
        this.gamAd = gamAd;
    }

    @Override
    public void showAd(@NonNull Activity activity, @NonNull FullscreenAdCallback showListener) {
        gamAd.show(activity, showListener);
    }

    @Override
    public double getPrice() {
        return gamAd.getUnitData().price;
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return gamAd.getAdUnitId();
    }

    @NonNull
    @Override
    public Map<String, Object> getCustomParamsMap() {
        return gamAd.getCustomParamsMap();
    }

    @Override
    public void destroy() {
        super.destroy();
        gamAd.gamLoader.releaseAd(gamAd, true);
    }
}
