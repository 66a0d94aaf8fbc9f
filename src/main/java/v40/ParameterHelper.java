/*
 * Process-wide holder of one parameter map that ParamBuilder fills. The first init adds the stable
 * base and device values, and every init re-reads the config values, which can change. getParams
 * returns the shared map itself, so every caller sees and can change the same instance.
 */
package v40;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParameterHelper {
    public static final String TAG = "UpgradeSDK_ParameterHelper";

    public Map<String, String> params;
    public ParamBuilder builder;

    public volatile static ParameterHelper sInstance;
    /**
     * Static and set only after the first init completes; it decides both whether base and device
     * values are added and whether getParams adds the flag.
     */
    public static boolean initialized;

    public static ParameterHelper getInstance() {
        if (sInstance == null) {
            synchronized (ParameterHelper.class) {
                if (sInstance == null) {
                    sInstance = new ParameterHelper();
                }
            }
        }

        return sInstance;
    }

    public ParameterHelper() {
        params = new HashMap<>();
        builder = new ParamBuilder();
    }

    public void init(Context context) {
        if (!initialized) {// 初始化一些稳定不变的值
            builder.addBaseParams(context, params);
            builder.addDeviceParams(context, params);
        }
        builder.addConfigParams(params); // 动态改变的值
        initialized = true;
    }

    /**
     * Before any init, the map is returned as it is, without the immediately flag.
     */
    public Map<String, String> getParams(boolean immediately) {
        if (initialized && params != null) {
            params.put(ParamKeys.IMMEDIATELY, immediately ? "1" : "0");
        }
        return params;
    }


}
