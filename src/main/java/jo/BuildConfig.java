package jo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.foundation.protobuf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hh";
  public static final String SDK_PREFIX = "kf";
}
