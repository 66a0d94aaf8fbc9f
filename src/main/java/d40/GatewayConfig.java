/*
 * Holds process-wide gateway settings in static fields: the app key and secret, the gateway URL
 * and extra KOP headers. The two apply methods copy values from a tracker context and an
 * environment context through the setters. The setters ignore null input, and for the URL also
 * empty input, so any earlier value or the default URL stays in place.
 */
package d40;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {

    public static final String DEFAULT_GATEWAY_URL = "https://safety.gateway.example" + ":443/" + "gateway?";

    public static final String KOP_GATEWAY_URL = "https://quality.kop.example:443/kop_osim/gateway?";


    public static String appKey = "";

    public static String appSecret = "";

    public static String gatewayUrl = DEFAULT_GATEWAY_URL;

    /**
     * Null until setKopHeaders runs, so getKopHeaders can return null before an environment
     * context is applied.
     */
    public static Map<String, String> kopHeaders;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * A null key is ignored, so a context without a key leaves the previous value, initially the
     * empty string.
     */
    public static void setAppKey(String appKey) {

        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    public static void setGatewayUrl(String urlKop) {

        if (!TextUtils.isEmpty(urlKop)) {
            gatewayUrl = urlKop;
        }

    }

    /**
     * Stores a copy, so later changes to the caller's map are not seen here.
     */
    public static void setKopHeaders(Map<String, String> extraHeader) {
        kopHeaders = new HashMap<>(extraHeader);
    }

    public static void applyTrackerContext(ITrackerContext context) {
        if (null != context) {

            setAppKey(context.getAppKey());

            setAppSecret(context.getAppSecret());

        }
    }

    public static void applyEnvContext(IEnvContext context) {
        if (null != context) {
            setGatewayUrl(context.getUrlKop());
            setKopHeaders(context.getKopHeaders());
        }
    }
}
