/*
 * Room type converters that store string lists, IpRecord lists and string-keyed maps as JSON text
 * columns. Writing goes through a fresh Gson instance, while reading goes through k50.JsonHelper.
 * Null inputs become an empty string on write and an empty collection on read.
 */
package j50

import androidx.room.TypeConverter
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonConverters {
    companion object {
        @JvmStatic
        @TypeConverter
        fun stringListFromJson(string: String?): List<String> {
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime,
            // where erasure would drop it; the elvis yields an empty list for null input or a null
            // parse result.
            val listType = object : TypeToken<List<String>>() {}.type
            return string?.let { k50.JsonHelper.fromJson<List<String>>(it, listType) } ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun stringListToJson(list: List<String>?): String {
            // A null list is stored as an empty string rather than as JSON null.
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun ipRecordsFromJson(string: String?): List<IpRecord> {
            val listType = object : TypeToken<List<IpRecord>>() {}.type
            return string?.let { k50.JsonHelper.fromJson<List<IpRecord>>(it, listType) } ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun ipRecordsToJson(list: List<IpRecord>?): String {
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun mapToJson(map: Map<String, Any?>?): String {
            return map?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun jsonToMap(string: String?): HashMap<String, Any> {
            // A null column, or a null result from parseMap, gives a new empty HashMap.
            return string?.let { k50.JsonHelper.parseMap(it) } ?: HashMap()
        }
    }
}
