package d7;

import com.didi.hawaii.net.NetUtil;

/**
 * Exceptions thrown by NetUtil propagate unchanged, so callers must handle both null and thrown
 * errors.
 */
public class RouteNetClient {

    // Returns null when no response was received.
    public static byte[] download(String url) throws Exception {
        NetUtil.NetResponse resp = NetUtil.doGet(url);
        if (resp == null) {
            return null;
        }
        return resp.bytResponse;
    }

    // Returns null when no response was received.
    public static byte[] upload(String url, byte[] body) throws Exception {
        NetUtil.NetResponse resp = NetUtil.doPost(url, body);
        if (resp == null) {
            return null;
        }

        return resp.bytResponse;
    }
}
