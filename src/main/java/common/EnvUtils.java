package common;

import com.didi.sdk.business.api.AppInfoService;

/**
 * 环境判断
 */
public class EnvUtils {
    /**
     * A debuggable build talks to the pre-release (test) servers.
     */
    public static boolean isPreEnv() {
        return AppInfoService.getInstance().isDebuggable();
    }
}
