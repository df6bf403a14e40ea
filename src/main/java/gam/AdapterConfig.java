/*
 * Compile-time build constants for this adapter: package name, version code and name, build type
 * and flavor, with debug turned off.
 */
package gam;

public final class AdapterConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "io.bidmachine.ads.networks.gam_dynamic";
    public static final int VERSION_CODE = 16;
    public static final String VERSION_NAME = "3.7.0.0";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "gam_dynamic";
    public static final String FLAVOR_SUFFIX = "";
}
