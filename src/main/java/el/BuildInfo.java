/*
 * Compile-time constants for this library's build: debug off, release build type, plus flavor and
 * identifiers.
 */
package el;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "hh";
    public static final String LIBRARY_NAME = "kf";
    public static final String APPLICATION_ID = "com.didi.sdk.business.core.statedetection.api";
    public static final String BUILD_TYPE = "release";
}
