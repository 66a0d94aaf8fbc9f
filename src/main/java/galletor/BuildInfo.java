/*
 * Holds fixed build metadata: a release, non-debug build with an application id, version name 1.0
 * and version code 1.
 */
package galletor;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didichuxing.mas.sdk.quality.collect";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
