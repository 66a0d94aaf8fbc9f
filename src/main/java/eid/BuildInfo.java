/*
 * Compile-time constants for a release build of the library: an identifier (also kept under a
 * deprecated name), build type, empty flavor, debug off, protocol number and version string.
 */
package eid;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.didichuxing.security.eid";
  @Deprecated
  public static final String LIBRARY_PACKAGE = "com.didichuxing.security.eid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final boolean DEBUG = false;
  public static final int PROTOCOL_VERSION = 1;
  public static final String VERSION = "1.0.30";
}
