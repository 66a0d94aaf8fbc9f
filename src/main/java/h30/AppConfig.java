/*
 * Compile-time build constants: a release build type, debugging disabled, and a package
 * identifier.
 */
package h30;

public final class AppConfig {
  public static final String buildType = "release";

  public static final boolean debug = false;

  public static final String securityPackage = "com.didichuxing.security.model.diface";
}
