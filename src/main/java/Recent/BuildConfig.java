package Recent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.bidmachine.ads.networks.gam.base";
  public static final String BUILD_TYPE = "release";
}
