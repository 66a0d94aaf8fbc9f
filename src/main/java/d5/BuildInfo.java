/*
 * Build constants for a release, non-debug build of the given application id.
 */
package d5;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.example.map.navsdk";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 9873;
}
