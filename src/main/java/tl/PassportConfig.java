/*
 * Fixed build constants for a passport module: channel, build type, a false debug flag, a package
 * prefix and an API package name.
 */
package tl;

// 关于 PassportBuildConfig 类的声明
public final class PassportConfig {
    public static final String CHANNEL = "hh";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_PREFIX = "kf";
    public static final String PASSPORT_API_PACKAGE = "com.didi.sdk.business.passport.api";
}
