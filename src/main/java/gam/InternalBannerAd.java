package gam;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

/**
 * The banner handed to GamBannerAd: the view of a preloaded ViewGamAd, given back to the loader
 * when destroyed.
 */
public class InternalBannerAd extends BannerAd {
    @NonNull
    public final ViewGamAd gamAd;

    public InternalBannerAd(@NonNull NetworkParams networkParams,
                            @NonNull TaskExecutor taskExecutor,
                            @NonNull Waterfall.Configuration.AdUnit adUnit,
                            @NonNull InternalAdListener internalAdListener,
                            @NonNull ViewGamAd gamAd) {
        super(networkParams, taskExecutor, AdsFormat.Banner, adUnit, internalAdListener);
        this.gamAd = gamAd;
    }

    @Nullable
    @Override
    public View getView() {
        return gamAd.getView();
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
