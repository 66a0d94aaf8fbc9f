/*
 * Holds compile-time constants naming the library package and marking a release, non-debug build.
 */
package d1;

public final class FlpBuildInfo {
    public static final String LIBRARY_PACKAGE = "com.didi.flp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
