/*
 * Holds the SDK version string and logs it on every dispatcher start.
 */
package x7;

import navlog.LogUtil;

public class SdkVersion {

    public static final String VERSION = "0.0.2000.244";

    public static void logVersion() {
        LogUtil.d("V_INFO_DRIVERS", "v1:" + VERSION);
    }
}
