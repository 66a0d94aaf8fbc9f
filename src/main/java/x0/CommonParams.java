/*
 * Holds process-wide request state: the application context, signing, sandbox and debug flags,
 * extra named parameters, an optional host configuration and response listeners. init stores the
 * context and flags and, when signing is on with a non-empty src, registers src and signVersion as
 * extra parameters. addCommonParams writes app version, IMEI, manufacturer, system version and
 * device ID, then the extra parameters, into a request builder. resolveUrl rewrites a URL's host
 * through HostConfig, and notifyListeners passes a response to every registered listener. init
 * should run before addCommonParams, because the version and IMEI lookups read the stored context.
 */
package x0;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.drivingrecorder.net.http.BaseResponse;
import com.didichuxing.foundation.net.rpc.http.hundrednineaamleh_2;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.CollectionUtils;
import common.DeviceUtils;
import common.LogUtils;
import common.StringUtils;
import param.Param;
import param.ParamPair;

public class CommonParams {

    public static final String SIGN_PARAM_PREFIX = "SignParam=";

    public static final String VERSION_VALUE_2 = "2";

    public static final String CLIENT_ID = "107";

    public static final String OTHER_CLIENT_ID = "101";

    public static final String VERSION_CODE_KEY = "versionCode";

    public static final String VERSION_NAME_KEY = "versionName";

    public static final String SRC_KEY = "src";

    public static final String SIGN_VERSION_KEY = "signVersion";

    public static final String SIGN_VERSION_VALUE = "2.0";

    public static final String COOKIE_KEY = "Cookie";

    public static final String IMEI_KEY = "imei";

    public static final String DEVICE_ID_KEY = "deviceId";

    public static final String MANUFACTURER_KEY = "manufacturer";

    public static final String MODEL_KEY = "model";

    public static final String SYSTEM_VERSION_KEY = "systemVersion";

    /**
     * Created on the first addParam call; each name appears at most once because addParam replaces
     * an existing entry with the same name.
     */
    public static CopyOnWriteArrayList<Param> params;

    public static String srcValue;

    public static boolean signEnabled;

    public static boolean sandboxEnabled;

    public static boolean debugEnabled;

    public static Context context;

    public static HostConfig hostConfig;

    /**
     * Null until the first registerListener call, which notifyListeners tolerates by doing
     * nothing.
     */
    public static CopyOnWriteArrayList<ResponseCallback> listeners;

    /**
     * isValidHost decides whether resolveUrl may proceed, and getHostByPath maps a URL path to a
     * replacement scheme and host.
     */
    public interface HostConfig {
        boolean isValidHost(String host);

        String getHostByPath(String path);
    }

    public static void init(Context context, boolean pSignEnabled, boolean pDevEnabled, String src) {
        CommonParams.context = com.didi.dr.util.ContextUtils.getAppContext(context);
        CommonParams.signEnabled = pSignEnabled;
        CommonParams.sandboxEnabled = pDevEnabled;
        CommonParams.srcValue = src;

        // Both conditions are required: with signing off or an empty src, no extra parameters are
        // registered.
        if (!TextUtils.isEmpty(src) && pSignEnabled) {
            addParam(SRC_KEY, src);
            addParam(SIGN_VERSION_KEY, SIGN_VERSION_VALUE);
        }
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        CommonParams.debugEnabled = debugEnabled;
    }

    public static void addParam(@NonNull String name, @NonNull String value) {
        // The list is created only once, under the class lock, even if several threads add their
        // first parameter together.
        if (params == null) {
            synchronized (CommonParams.class) {
                if (params == null) {
                    params = new CopyOnWriteArrayList<>();
                }
            }
        }

        Param target = null;
        for (Param param : params) {
            if (param != null && name.equals(param.getName())) {
                target = param;
                break;
            }
        }

        // Removing the old entry and appending the new one moves a replaced name to the end, for
        // example adding src=a and then src=b leaves a single src=b as the last entry.
        if (target != null) {
            params.remove(target);
        }
        params.add(new ParamPair(name, StringUtils.normalize(value)));
    }

    public static void setHostConfig(HostConfig hostCfg) {
        hostConfig = hostCfg;
    }

    public static void registerListener(ResponseCallback listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
    }

    public static <T extends BaseResponse> void notifyListeners(T pT) {
        if (listeners != null) {
            for (ResponseCallback callback : listeners) {
                if (callback != null) {
                    callback.onResponse(pT);
                }
            }
        }
    }

    /**
     * Without a HostConfig the URL is returned unchanged.
     */
    public static String resolveUrl(String url) throws IOException {
        if (hostConfig != null) {
            if (!hostConfig.isValidHost(url)) {
                throw new IOException("Host config is not synced!");
            }
            try {
                URL urlObj = new URL(url);
                String path = urlObj.getPath();
                String host = hostConfig.getHostByPath(path);
                if (!TextUtils.isEmpty(host)) {
                    url = host + urlObj.getFile();
                }
            } catch (Exception e) {
                // A malformed URL or an error thrown by getHostByPath surfaces to the caller as an
                // IOException.
                throw new IOException(e);
            }
        }
        return url;
    }

    public static void addCommonParams(hundrednineaamleh_2.hundredninevcwknar_2 builder) {
        if (builder == null) {
            return;
        }

        // Each group has its own try so a failing lookup is only logged and the other groups are
        // still added; inside the last group, a failure skips the remaining entries of that group.
        try {
            String[] arr = com.didi.dr.util.AppUtils.getVersionInfo(context);
            // As used here, index 1 of the version info holds the version code and index 0 the
            // version name.
            addBuilderParam(builder, VERSION_CODE_KEY, arr[1]);
            addBuilderParam(builder, VERSION_NAME_KEY, arr[0]);
        } catch (Exception ignore) {
            LogUtils.log("initBuilder", Log.getStackTraceString(ignore));
        }

        try {
            addBuilderParam(builder, IMEI_KEY, DeviceUtils.getImei(context));
        } catch (Exception ignore) {
            LogUtils.log("initBuilder", Log.getStackTraceString(ignore));
        }

        try {
            addBuilderParam(builder, MANUFACTURER_KEY, Build.MANUFACTURER);
            addBuilderParam(builder, SYSTEM_VERSION_KEY, DeviceUtils.getSystemVersion());
            addBuilderParam(builder, DEVICE_ID_KEY, DeviceUtils.getDeviceId());
        } catch (Exception ignore) {
            LogUtils.log("initBuilder", Log.getStackTraceString(ignore));
        }

        // Extra parameters are written last, after the device and version fields.
        if (!CollectionUtils.isEmpty(params)) {
            addParams(builder, params);
        }
    }

    public static void addBuilderParam(hundrednineaamleh_2.hundredninevcwknar_2 builder, String name, String value) {
        // An empty name adds nothing; otherwise the value is normalized and then encoded before it
        // reaches the builder.
        if (TextUtils.isEmpty(name)) {
            new StringBuilder().append("name = ").append(name);
        } else {
            builder.hundredninesaxfakeuq(name, StringUtils.encode(StringUtils.normalize(value)));
        }
    }

    public static void addParams(hundrednineaamleh_2.hundredninevcwknar_2 builder, List<Param> params) {
        if (!CollectionUtils.isEmpty(params)) {
            for (Param param : params) {
                addBuilderParam(builder, param.getName(), param.getValue());
            }
        }
    }
}
