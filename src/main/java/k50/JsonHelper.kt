/*
 * Parses JSON with one shared Gson instance. Text that fails to parse gives null instead of
 * throwing, and parseMap reads an object into a string-keyed HashMap.
 */
package k50

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * JSON helpers: text that doesn't parse gives null.
 */
object JsonHelper {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: JsonParseException) {
        null
    }

    fun parseMap(json: String): HashMap<String, Any>? =
        fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type)
}
