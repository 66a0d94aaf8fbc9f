/*
 * Build settings for the message core library, held as compile-time constants that are inlined
 * wherever they are read.
 */
package msg;

public final class MsgConfig {
  public static final boolean DEBUG = false;

  public static final String FLAVOR = "hh";

  public static final String BUILD_TYPE = "release";

  public static final String MODULE = "kf";

  public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.business.core.msg";
}
