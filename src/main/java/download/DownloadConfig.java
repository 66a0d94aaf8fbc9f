/*
 * Holds compile-time build constants for the download module; every field is a static final
 * literal.
 */
package download;

public final class DownloadConfig {
    public static final String PACKAGE_NAME = "com.didichuxing.pkg.download";
    public static final String VERSION = "1.9.4";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
