/*
 * Fixed build settings: release build type, service action, debug off, version name and code,
 * empty flavor.
 */
package tf0;

public final class TransferConfig {
  public static final String BUILD_TYPE = "release";
  public static final String SERVICE_ACTION = "com.xiaoju.loc.transfer.adapter.service";
  public static final boolean DEBUG_ENABLED = false;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
}
