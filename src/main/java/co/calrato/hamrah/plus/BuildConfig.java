package co.calrato.hamrah.plus;

public final class BuildConfig {
    public static final String APPLICATION_ID = "co.calrato.hamrah.plus";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1384;
    public static final String VERSION_NAME = "1.0.0";
}
