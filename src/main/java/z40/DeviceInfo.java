/*
 * Returns the app's name as the shared app-info service reports it.
 */
package z40;

import com.didi.sdk.business.api.AppInfoService;

/**
 * 设备与应用信息
 */
public class DeviceInfo {
    /**
     * The app's label.
     */
    public static String getAppName() {
        return AppInfoService.getInstance().getAppName();
    }
}
