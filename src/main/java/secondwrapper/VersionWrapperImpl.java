package secondwrapper;

import androidx.annotation.NonNull;

import Caldevio.Version;

/**
 * GAM ads through Google Mobile Ads 22 and later; the ads are made as for the earlier versions.
 */
public class VersionWrapperImpl extends firstwrapper.VersionWrapperImpl {

    @NonNull
    @Override
    public Version getMinVersion() {
        return new Version(22, 0, 0);
    }

    @Override
    public int getMinSdkVersion() {
        return 19;
    }
}
