/*
 * Compile-time constants that identify this build: application id, build type, debug flag and
 * version name.
 */
package b50;

public final class BuildInfo {

    public static final String APPLICATION_ID = "com.didiglobal.carrot";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "0.0.0.1.18.9";
}
