/*
 * Holds fixed build metadata for the app: version name and code, build type, application id, an
 * empty flavor, and a debug flag set to false.
 */
package s20;

/**
 * The fields provide compile-time metadata about the app.
 */
public final class AppInfo {
    public static final java.lang.String VERSION = "1.0.30";
    public static final java.lang.String BUILD_TYPE = "release";
    /**
     * Deprecated, and holds the same value as APPLICATION_ID.
     */
    @Deprecated
    public static final java.lang.String PACKAGE_NAME = "com.didichuxing.security.challenge";
    public static final boolean DEBUG = false;
    public static final java.lang.String FLAVOR = "";
    public static final java.lang.String APPLICATION_ID = "com.didichuxing.security.challenge";
    public static final int VERSION_CODE = 1;
}
