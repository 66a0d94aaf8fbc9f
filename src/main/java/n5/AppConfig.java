/*
 * Compile-time constants for build type, debug state, app type, SDK version and server URLs;
 * VersionLogger builds its log line from SDK_VERSION and APP_TYPE.
 */
package n5;

/**
 * App configuration constants
 */
public final class AppConfig {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final String APP_TYPE = "driver";
    public static final String SDK_VERSION = "0.0.557";
    public static final int VERSION_CODE = 1;
    public static final String BASE_URL = "https://poi.map.company.example";
    public static final String PACKAGE_NAME = "com.example.map.sdk.assistant";
    public static final String EMPTY = "";
    public static final String API_VERSION = "1.0";
    /**
     * Holds the same value as BASE_URL, so either one reaches the same host.
     */
    public static final String BASE_URL_ALT = "https://poi.map.company.example";
}
