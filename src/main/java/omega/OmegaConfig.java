/*
 * Build settings for this library as compile-time constants, with an empty flavor and suffix and a
 * version code of -1.
 */
package omega;

public final class OmegaConfig {

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = -1;

  public static final String LIBRARY_PACKAGE_NAME = "sdk.didi.com.m_omega";

  public static final String DEFAULT_SUFFIX = "";
}
