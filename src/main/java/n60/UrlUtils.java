/*
 * String helpers for recognizing certain page urls and for adding query parameters. The append
 * methods drop one trailing "&", then join with "?" when the url has none, directly when it ends
 * in "?", and with "&" otherwise. Nothing is URL-encoded. Recognition works by substring checks on
 * fragment routes, matching both "#/route" and "#route" forms.
 */
package n60;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import ku.CollectionUtils;

public class UrlUtils {
    public static boolean isWalletPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Urls containing this exact page address match whatever their fragment; other urls match
        // on a route marker anywhere in the string, on any host.
        if (url.contains("https://pay.example/h5views/forget_password.html")) {
            return true;
        }
        return (url.contains("#/password") || url.contains("#/agreementPay") || url.contains("#/addBankCard") || url.contains("#/verifyPayPwd") || url.contains("#/cardManage") || url.contains("#/wallet/balance")) || (url.contains("#password") || url.contains("#agreementPay") || url.contains("#addBankCard") || url.contains("#verifyPayPwd") || url.contains("#cardManage") || url.contains("#wallet/balance"));
    }

    /**
     * Example: "a?x=1&" plus "y=2" gives "a?x=1&y=2". An empty query returns url unchanged, even
     * null, while an empty url returns "".
     */
    public static String appendQuery(String url, String query) {
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String base = url.endsWith("&") ? url.substring(0, url.length() - 1) : url;
        if (!base.contains("?")) {
            return base + "?" + query;
        } else if (base.endsWith("?")) {
            return base + query;
        } else {
            return base + "&" + query;
        }
    }

    public static String appendParams(@NonNull String url, @NonNull Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // An empty param map returns just the trimmed url.
        if (CollectionUtils.isEmpty(params)) {
            return url.trim();
        }
        StringBuffer stringBuffer = new StringBuffer("");
        // Null or empty values become "key="; pairs follow the map's iteration order, which a
        // HashMap does not fix.
        for (String key : params.keySet()) {
            String value;
            if (TextUtils.isEmpty(params.get(key))) {
                value = "";
            } else {
                value = params.get(key);
            }
            stringBuffer.append(key);
            stringBuffer.append("=");
            stringBuffer.append(value);
            stringBuffer.append("&");
        }
        // Removes the "&" after the last pair; params is non-empty here, so the buffer is too.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        String trim = url.trim();
        String separator = "&";
        int length = trim.length();
        // Example: " a?b=1 " with {k=v} trims to "a?b=1", finds "?" at 1, not at the end, and
        // returns "a?b=1&k=v".
        int indexOf = trim.indexOf("?");
        if (trim.endsWith(separator)) {
            trim = trim.substring(0, length - 1);
        }
        if (indexOf <= -1) {
            trim = trim + "?" + stringBuffer.toString();
        } else if (length - 1 == indexOf) {
            trim = trim + stringBuffer.toString();
        } else {
            trim = trim + separator + stringBuffer.toString();
        }
        return trim;
    }

    public static String appendQueryParam(@NonNull String url, @NonNull String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (TextUtils.isEmpty(key)) {
            return url.trim();
        }
        // Wraps the single pair in a map so the joining rules of appendParams apply; a null value
        // becomes "key=".
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return appendParams(url, hashMap);
    }

    public static Map<String, String> putParam(Map<String, String> map, @NonNull String key, String value) {
        // A null map is replaced by a new HashMap, so callers must use the returned map.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(key, value);
        return map;
    }

    public static boolean hasParam(String key, String url) {
        try {
            // Only the text between the first and second "?" is searched, and a pair counts only
            // with a non-empty value, so "a?k=" and "a?k" give false. Any exception is swallowed
            // and also yields false.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url)) {
                String[] split = url.split("\\?");
                if (split.length >= 2) {
                    for (String pair : split[1].split("&")) {
                        String[] keyValue = pair.split("=");
                        if (keyValue.length >= 2) {
                            String name = keyValue[0];
                            String paramValue = keyValue[1];
                            if (TextUtils.equals(key, name) && !TextUtils.isEmpty(paramValue)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isPayPageUrl(String url) {
        // Unlike isWalletPage, this requires the url to start with the given address; the route
        // markers checked are the same.
        if (!url.startsWith("https://wallet.example/finpay/index.html")) {
            return false;
        }
        return (url.contains("#/password") || url.contains("#/agreementPay") || url.contains("#/addBankCard") || url.contains("#/verifyPayPwd") || url.contains("#/cardManage") || url.contains("#/wallet/balance")) || (url.contains("#password") || url.contains("#agreementPay") || url.contains("#addBankCard") || url.contains("#verifyPayPwd") || url.contains("#cardManage") || url.contains("#wallet/balance"));
    }
}
