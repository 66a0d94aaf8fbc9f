package common;

import android.provider.Settings;

import com.didi.sdk.business.api.ContextService;

/**
 * 设备信息
 */
public class DeviceUtils {
    /**
     * The device's Android id, or null when it has none.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(ContextService.getInstance().getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
