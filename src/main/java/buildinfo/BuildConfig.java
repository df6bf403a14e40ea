package buildinfo;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
