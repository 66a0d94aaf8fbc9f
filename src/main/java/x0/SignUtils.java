/*
 * Builds request signatures by merging parameters from request content and from a URL-decoded
 * query string into one map, turning it into key/value rows and handing them to SignCreator. For
 * GET, the content's top-level JSON fields are signed individually; for other methods, the whole
 * body, with keys sorted recursively, is signed under the key "body". Query values are added after
 * the content and so replace content values with the same key. It also extracts the SignParam=
 * path segment from a URL and offers an uppercase MD5 hex helper.
 */
package x0;

import android.text.TextUtils;

import com.didi.drivingrecorder.net.http.SignCreator;
import com.didichuxing.foundation.net.http.HttpMethod;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import common.DeviceUtils;

public class SignUtils {

    /**
     * Empty or unparseable input is returned unchanged; otherwise the JSON is re-serialized after
     * sortJsonObject has reinserted every object's keys in sorted order.
     */
    public static String sortJsonString(String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        JSONObject jsonObj;
        try {
            jsonObj = sortJsonObject(new JSONObject(json));
        } catch (Exception e) {
            return json;
        }
        return jsonObj.toString();
    }

    public static String extractSignParam(String pUrl) {
        if (TextUtils.isEmpty(pUrl)) {
            return "";
        }
        String[] strings = pUrl.split("/");
        if (strings.length > 0) {
            for (String str : strings) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.startsWith("SignParam=")) {
                        return str;
                    }
                }
            }
        }
        return "";
    }

    public static String createSign(String pPkg, String pContent, HttpMethod pMethod, boolean isNeedHeSha256, String pSignVersion) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        // Empty content contributes nothing, so only the query parameters are signed.
        if (!TextUtils.isEmpty(pContent)) { // pContent不为空的情况下
            pContent = pContent.trim(); // 去空格

            if (pMethod == HttpMethod.GET) { // 为GET方法时，pContent为JSON，将其中的参数逐个加入
                try {
                    JSONObject json = new JSONObject(pContent);
                    for (Iterator<String> ir = json.keys(); ir.hasNext(); ) {
                        String key = ir.next();
                        String value = null;
                        // Nested objects are stored as JSON text; arrays and plain values stay as
                        // objects and are turned into strings later by toSignArray. A parse error
                        // leaves the fields read so far in the map.
                        if (json.get(key) != null && json.get(key) instanceof JSONObject) {
                            value = json.get(key).toString();
                            queryMap.put(key, value);
                        } else {
                            queryMap.put(key, json.get(key));
                        }
                    }
                } catch (JSONException e) {
                }
            } else { // 非GET方法时，pContent为BODY，做如下操作
                pContent = normalizeBody(pContent);
                queryMap.put("body", pContent); // 参与签名的参数中，使用body作为Key值
            }
        }

        String decodedPath = URLDecoder.decode(pPkg);
        // putAll lets a query parameter replace a content field with the same key.
        queryMap.putAll(parseQuery(decodedPath));

        String[][] pack = toSignArray(queryMap);

        // Without a device ID, the literal "empty" is returned instead of a signature.
        if (TextUtils.isEmpty(DeviceUtils.getDeviceId())) {
            return "empty";
        }

        // SignCreator receives the negation of isNeedHeSha256.
        return SignCreator.createSign(pack, !isNeedHeSha256, pSignVersion);
    }

    /**
     * Same as the GET path of createSign, except the JSON is neither trimmed nor checked for
     * emptiness; invalid JSON is ignored, leaving only the query parameters.
     */
    public static String createSignFromJson(String pPkg, String pJson, boolean isNeedHeSha256, String pSignVersion) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        JSONObject json = null;
        try {
            json = new JSONObject(pJson);
            for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                Object value = null;
                if (json.get(key) != null && json.get(key) instanceof JSONObject) {
                    value = json.get(key).toString();
                    queryMap.put(key, value);
                } else {
                    queryMap.put(key, json.get(key));
                }
            }
        } catch (JSONException e) {
        }
        String decodedPath = URLDecoder.decode(pPkg);
        queryMap.putAll(parseQuery(decodedPath));

        String[][] pack = toSignArray(queryMap);

        if (TextUtils.isEmpty(DeviceUtils.getDeviceId())) {
            return "empty";
        }

        return SignCreator.createSign(pack, !isNeedHeSha256, pSignVersion);
    }

    /**
     * Returns 32 uppercase hex characters from the platform-default bytes of data, or null if MD5
     * is unavailable.
     */
    public static final String md5(String data) {
        char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
                'E', 'F'};
        try {
            byte[] bytes = data.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(bytes);
            byte[] temp = messageDigest.digest();

            char str[] = new char[temp.length * 2];
            int k = 0;
            for (byte b : temp) {
                // The byte is sign-extended to an int, so the 0xf mask is needed: byte 0xAB (-85)
                // gives high nibble A and low nibble B, producing "AB".
                str[k++] = HEX[b >>> 4 & 0xf];
                str[k++] = HEX[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将JSONObject按key的字母顺序递归排序
     *
     * @param object JSONObject，排列的json对象
     * @return 排序后的JSONObject
     */
    public static JSONObject sortJsonObject(JSONObject object) {
        // Only nested objects are sorted recursively; arrays are kept as they are. Any read error
        // returns the original object unsorted.
        List<SortEntry> list = new ArrayList<SortEntry>();
        try {
            for (Iterator<String> iterator = object.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                SortEntry entry = new SortEntry();
                entry.key = key;
                if (object.get(key) != null && object.get(key) instanceof JSONObject) {

                    entry.value = sortJsonObject((JSONObject) object.get(key));
                } else {
                    entry.value = object.get(key);
                }
                list.add(entry);
            }
        } catch (Exception e) {
            return object;
        }

        Collections.sort(list, new Comparator<SortEntry>() {
            @Override
            public int compare(SortEntry lhs, SortEntry rhs) {
                // String.compareTo orders by character code, so uppercase keys come before
                // lowercase ones, for example "B" before "a".
                return lhs.key.compareTo(rhs.key);
            }
        });


        // A fresh object is filled in sorted order so that serialization follows that order; an
        // entry whose put fails is dropped.
        object = new JSONObject();
        for (SortEntry entry : list) {
            try {
                object.put(entry.key, entry.value);
            } catch (JSONException e) {
            }
        }
        return object;
    }

    /**
     * Parse query string of URL as pkg values into hash map.
     *
     * @param query of pkg value.
     * @return query param key-values
     */
    public static Map<String, Object> parseQuery(String query) {
        String[] pair;
        String[] params;

        Map<String, Object> queryMap = new HashMap<String, Object>();

        if (query == null) return queryMap;

        // Splits on '&', then each part on '='.
        params = query.split("[\u0026]");

        for (String param : params) {
            pair = param.split("[=]");
            // Only the first two parts count, so "a=b=c" maps a to "b", while "flag" and "a=" both
            // map to an empty string. Empty segments are skipped, and a repeated key keeps its
            // last value.
            if (pair.length > 1) {
                queryMap.put(pair[0], pair[1]);
            } else if (!pair[0].isEmpty()) {
                queryMap.put(pair[0], "");
            }
        }

        return queryMap;
    }

    /**
     * Convert pkg map to an array of key-value rows.
     *
     * @param query pkg value.
     * @return pkg array, or null if the map is empty.
     */
    public static String[][] toSignArray(Map<String, Object> query) {
        // A null or empty map yields null rather than an empty array, and that null is passed on
        // to SignCreator.
        if (query == null || query.isEmpty()) return null;

        String[][] result = new String[query.size()][2];

        int i = 0;
        for (String key : query.keySet()) {
            // Rows follow the map's iteration order, not key order, and a null value becomes the
            // text "null".
            String value = String.valueOf(query.get(key));
            result[i][0] = key;
            result[i][1] = value;
            ++i;
        }

        return result;
    }

    /**
     * 非GET方法时，对BODY的JSON参数按照key的字母顺序进行排序。
     */
    public static String normalizeBody(String pBody) {
        return sortJsonString(pBody);
    }

    /**
     * Holds one key and its value while sortJsonObject sorts them.
     */
    public static class SortEntry {
        public String key;
        public Object value;
    }
}
