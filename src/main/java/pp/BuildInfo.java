/*
 * Compile-time build flags for a release, non-debug, non-test build with logging enabled.
 */
package pp;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.didi.sdk.keyreport";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG = false;
  public static final boolean ENABLE_LOG = true;
  public static final boolean IS_TEST = false;
}
