/*
 * Compile-time constants for a release build, with debug mode and logging both off.
 */
package dalvelia;

public final class SugBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.didi.map.sug";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_LOG = false;
}
