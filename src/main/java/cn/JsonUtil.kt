/*
 * Static JSON helpers for Java callers: merge builds a shallow copy of the source object with one
 * extra key, and leaves the source unchanged.
 */
package cn

import org.json.JSONObject

class JsonUtil {

    companion object{

        @JvmStatic
        fun merge(src: JSONObject?, extras: Pair<String, Any?>): JSONObject?{
            // Any exception inside the block, such as a JSONException for a non-finite number,
            // makes merge return null instead of throwing.
            return runCatching {
                val json = JSONObject()
                src?.keys()?.forEach {
                    json.put(it, src.opt(it))
                }

                // This runs after the copy, so the extra overwrites a key with the same name; with
                // org.json a null value removes that key instead.
                json.put(extras.first, extras.second)
                json
            }.getOrNull()
        }

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }
    }
}
