package Calsano;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "io.bidmachine.ads.networks.gam";
    public static final int VERSION_CODE = 16;
    public static final String VERSION_NAME = "3.7.0.3";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "gam";
    public static final String SECONDARY_FLAVOR = "";
}
