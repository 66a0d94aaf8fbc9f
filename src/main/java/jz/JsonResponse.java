package jz;

import androidx.annotation.NonNull;

import gz.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * returns a json object
 * <p>
 * <code>
 * <pre>
 * {
 *  "code":xxx,
 *  "message":"xxx",
 *  "result":{key:value...}
 * }
 * </pre>
 * </code>
 */
public class JsonResponse {
    /**
     * Codes sent in the "code" field: success, failure, retry and cancel.
     */
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAILED = 1001;
    public static final int CODE_RETRY = 1002;
    public static final int CODE_CANCEL = 1003;

    public final String tag;
    public String json;
    public final int code;
    public final String message;
    @NonNull
    public final Map<String, Object> result;

    /**
     * Defaults to CODE_SUCCESS with message "SUCCESS".
     */
    public JsonResponse(String tag) {
        this(tag, JsonResponse.CODE_SUCCESS, "SUCCESS");
    }

    /**
     * get the json string made by {@link #build()}
     *
     * @return json string
     */
    public String getJson() {
        return json;
    }

    /**
     * add object to result
     *
     * @param key   target key
     * @param value target value
     */
    public JsonResponse put(String key, Object value) {
        result.put(key, value);
        return this;
    }

    /**
     * make json string
     */
    public JsonResponse build() {
        String js = "{}";
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("message", message);
            // An empty result is written as an empty object, like any other result.
            if (result.isEmpty()) {
                object.put("result", new JSONObject());
            } else {
                object.put("result", new JSONObject(result));
            }
            js = object.toString();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        this.json = js;
        return this;
    }

    public JsonResponse(String tag, int code, String message) {
        this.tag = tag;
        this.code = code;
        this.message = message;
        this.result = new HashMap<>();
    }
}
