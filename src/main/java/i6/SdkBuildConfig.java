/*
 * Holds fixed build metadata constants: an application identifier, the release build type, version
 * code 1 with its name, and a false debug switch.
 */
package i6;

public final class SdkBuildConfig {
    public static final String APPLICATION_ID = "com.didi.map.sdk.fullscreen";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String versionName = "1.0";
    public static final boolean DEBUG = false;
}
