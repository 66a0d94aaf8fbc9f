/*
 * Compile-time constants describing a release build with logging turned off.
 */
package x7;

public final class NavBuildConfig {
  public static final String PACKAGE_NAME = "com.didi.nav.sdk";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_LOG = false;
}
