/*
 * Compile-time constants describing this library build: flavor, region, platform code, version
 * names and package name, plus two fixed build flags.
 */
package common;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String APP_FLAVOR = "assistantDriver";
    public static final String REGION_CODE = "cn_s_01";
    public static final int PLATFORM_CODE = 3;
    public static final String VERSION_NAME = "0.1.24.20";
    public static final int LIB_VERSION_CODE = 1;

    public static final int SCHEMA_VERSION = 1;
    public static final String PACKAGE_NAME = "com.example.voice";
    /**
     * Holds the same value as PACKAGE_NAME.
     */
    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.example.voice";

    /**
     * Being static final constants, any branch guarded by these flags is folded away at compile
     * time wherever they are read.
     */
    public static final boolean TEST_MODE = false;

    public static final boolean DEBUG_MODE = false;
}
