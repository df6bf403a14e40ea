package firstwrapper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import errors.AdError;
import gam.GamLoader;
import gam.GamUnitData;
import gam.ViewGamAd;
import io.bidmachine.AdsFormat;
import util.ThreadUtils;

/**
 * A GAM banner: an Ad Manager view loaded on the main thread.
 */
public class BannerGamAd extends ViewGamAd {
    @Nullable
    public AdManagerAdView adView;

    public BannerGamAd(@NonNull GamLoader gamLoader, @NonNull GamUnitData gamUnitData) {
        super(gamLoader, AdsFormat.Banner, gamUnitData);
    }

    @Override
    public void doLoad(@NonNull Context context) {
        ThreadUtils.runOnUiThread(() -> {
            AdManagerAdView view = new AdManagerAdView(context);
            view.setAdUnitId(getAdUnitId());
            view.setAdSizes(AdSize.BANNER);
            view.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    notifyLoaded();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    notifyLoadFailed(new AdError(AdError.INTERNAL,
                            "GAM banner failed (" + error.getCode() + "): " + error.getMessage()));
                }
            });
            adView = view;
            view.loadAd(VersionWrapperImpl.buildRequest(unitData));
        });
    }

    @Nullable
    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void doDestroy() {
        AdManagerAdView view = adView;
        adView = null;
        if (view != null) {
            ThreadUtils.runOnUiThread(view::destroy);
        }
    }
}
