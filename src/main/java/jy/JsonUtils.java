/*
 * Converts between Java maps and lists and org.json objects and arrays, recursing through nested
 * values. toJsonObject and toJsonArray call each other for nested Map and List values, and toMap
 * and toList do the same for nested JSONObject and JSONArray values. Values that match no branch,
 * including null, are left out on the way to JSON. JSON null becomes Java null on the way back, so
 * a null entry does not survive a round trip.
 */
package jy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json 转换
 */

public class JsonUtils {

    /**
     * map转化为jsonObject
     *
     * @param map 要转换的map
     * @return jsonObject对象
     */
    public static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        // A null map throws here, outside the try, and the exception reaches the caller.
        for (String key : map.keySet()) {
            // The try sits inside the loop, so one failing put or cast loses only that key and the
            // remaining keys are still written.
            try {
                Object object = map.get(key);
                if (object instanceof String) {
                    jsonObject.put(key, object);
                } else if (object instanceof Integer) {
                    jsonObject.put(key, object);
                } else if (object instanceof Long) {
                    jsonObject.put(key, object);
                } else if (object instanceof Float) {
                    jsonObject.put(key, object);
                } else if (object instanceof Number || object instanceof Boolean) {
                    jsonObject.put(key, object);
                } else if (object instanceof Map) {
                    // The cast is unchecked, so a nested map with a non-String key throws
                    // ClassCastException in the recursive loop header. The catch here then drops
                    // the whole nested entry.
                    JSONObject sub = toJsonObject((Map<String, Object>) object);
                    jsonObject.put(key, sub);
                } else if (object instanceof List) {
                    JSONArray arr = toJsonArray((List<Object>) object);
                    jsonObject.put(key, arr);
                }
            } catch (Exception e) {
            }
        }
        // Example: a map a=1, b=null, c=[2,"x"] yields {"a":1,"c":[2,"x"]}, with b absent because
        // null matches no branch.
        return jsonObject;
    }


    /**
     * list转为jsonArray
     *
     * @param list list对象
     * @return jsonArray对象
     */
    public static JSONArray toJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        // There is no try in this loop, so an exception from a nested element propagates to the
        // caller. Null and unmatched elements are skipped, which shifts later indices: [1, null,
        // 2] becomes [1,2].
        for (Object object : list) {
            if (object instanceof String) {
                jsonArray.put(object);
            } else if (object instanceof Integer) {
                jsonArray.put(object);
            } else if (object instanceof Long) {
                jsonArray.put(object);
            } else if (object instanceof Float) {
                jsonArray.put(object);
            } else if (object instanceof Number || object instanceof Boolean) {
                jsonArray.put(object);
            } else if (object instanceof Map) {
                JSONObject sub = toJsonObject((Map<String, Object>) object);
                jsonArray.put(sub);
            } else if (object instanceof List) {
                JSONArray arr = toJsonArray((List<Object>) object);
                jsonArray.put(arr);
            }
        }
        return jsonArray;
    }

    /**
     * jsonArray类型转为list
     *
     * @param jsonArray JSONArray
     * @return List<Object>:
     */
    public static List<Object> toList(JSONArray jsonArray) {
        // The result is a LinkedList, so appends are cheap but get(i) on it walks the list.
        List<Object> list = new LinkedList<Object>();
        int len = jsonArray.length();
        // The length is read once before the loop. A failing element is skipped by the catch, so
        // later positions move down by one.
        for (int i = 0; i < len; i++) {
            try {
                Object item = jsonArray.get(i);
                if (item instanceof String) {
                    list.add(item);
                } else if (item instanceof Integer) {
                    list.add(item);
                } else if (item instanceof Long) {
                    list.add(item);
                } else if (item instanceof Float) {
                    list.add(item);
                } else if (item instanceof Double) {
                    list.add(item);
                } else if (item instanceof Boolean) {
                    list.add(item);
                } else if (item == JSONObject.NULL) {
                    list.add(null);
                } else if (item instanceof JSONObject) {
                    Map<String, Object> map = toMap((JSONObject) item);
                    list.add(map);
                } else if (item instanceof JSONArray) {
                    List<Object> itemList = toList((JSONArray) item);
                    list.add(itemList);
                }
            } catch (Exception ignore) {
            }
        }
        return list;
    }

    /**
     * json map 转换为string
     *
     * @param map
     * @return String:
     */
    public static String toJsonString(Map<String, Object> map) {
        // A null map gives an empty string, an empty map gives "{}" without building a JSONObject,
        // and any Throwable also gives an empty string. A caller therefore cannot tell a null map
        // from a failed conversion.
        if (map == null) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }

        try {
            JSONObject jsonObject = toJsonObject(map);
            return jsonObject.toString();
        } catch (Throwable ignored) {

        }
        return "";
    }

    /**
     * jsonObject 转换为 map
     *
     * @param jsonObject 要转换的jsonObject
     * @return Map<String, Object>: 返回的map
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        // The result is a HashMap, so the key order of the JSON text is not kept. Scalars are
        // copied by reference, while nested objects and arrays are rebuilt recursively.
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keyIter = jsonObject.keys();
        String key;
        Object value;
        while (keyIter.hasNext()) {
            try {
                key = (String) keyIter.next();
                value = jsonObject.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof Boolean) {
                    map.put(key, value);
                } else if (value == JSONObject.NULL) {
                    map.put(key, null);
                } else if (value instanceof JSONObject) {
                    Map<String, Object> sub = toMap((JSONObject) value);
                    map.put(key, sub);
                } else if (value instanceof JSONArray) {
                    List<Object> arr = toList((JSONArray) value);
                    map.put(key, arr);
                }
            } catch (Exception ignore) {
            }
        }
        return map;
    }
}
