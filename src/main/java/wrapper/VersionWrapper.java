package wrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Caldevio.Version;
import gam.GamLoader;
import gam.GamUnitData;
import gam.InternalGamAd;
import io.bidmachine.AdsFormat;

/**
 * The GAM ads for one range of Google Mobile Ads versions: the lowest version and Android level
 * it needs, the version running, and the ads it makes.
 */
public interface VersionWrapper {

    @NonNull
    Version getMinVersion();

    int getMinSdkVersion();

    @Nullable
    Version getVersion() throws Throwable;

    /** A new unloaded ad of the format, or null when the format has none. */
    @Nullable
    InternalGamAd createAd(@NonNull GamLoader gamLoader, @NonNull AdsFormat adsFormat, @NonNull GamUnitData gamUnitData);
}
