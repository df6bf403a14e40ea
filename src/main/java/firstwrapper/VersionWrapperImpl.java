package firstwrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import Caldevio.Version;
import gam.GamLoader;
import gam.GamUnitData;
import gam.InternalGamAd;
import io.bidmachine.AdsFormat;
import wrapper.VersionWrapper;

import java.util.Map;

/**
 * GAM ads through Google Mobile Ads 20 and later: an Ad Manager banner and a rewarded ad.
 */
public class VersionWrapperImpl implements VersionWrapper {

    @NonNull
    @Override
    public Version getMinVersion() {
        return new Version(20, 0, 0);
    }

    @Override
    public int getMinSdkVersion() {
        return 19;
    }

    @Nullable
    @Override
    public Version getVersion() {
        VersionInfo versionInfo = MobileAds.getVersion();
        return new Version(versionInfo.getMajorVersion(), versionInfo.getMinorVersion(),
                versionInfo.getMicroVersion());
    }

    @Nullable
    @Override
    public InternalGamAd createAd(@NonNull GamLoader gamLoader, @NonNull AdsFormat adsFormat,
            @NonNull GamUnitData gamUnitData) {
        switch (adsFormat) {
            case Banner:
                return new BannerGamAd(gamLoader, gamUnitData);
            case Rewarded:
                return new RewardedGamAd(gamLoader, gamUnitData);
            default:
                return null;
        }
    }

    /** The unit's custom targeting as an Ad Manager request. */
    @NonNull
    public static AdManagerAdRequest buildRequest(@NonNull GamUnitData gamUnitData) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        for (Map.Entry<String, String> entry : gamUnitData.customTargeting.entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
