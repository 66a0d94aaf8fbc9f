package com.didi.sdk.business.config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * The config the server sent, as its JSON object; each getter gives the default when the key is
 * missing or holds another kind of value.
 */
open class BizServerConfigCache(private val config: JsonObject) {

    constructor(json: String) : this(JsonParser.parseString(json).asJsonObject)

    private fun primitive(key: String) = config.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive

    open fun getString(key: String): String? = primitive(key)?.takeIf { it.isString }?.asString

    open fun getJsonObject(key: String): JsonObject? = config.get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    open fun <T> getObject(key: String, type: Type): T? =
        config.get(key)?.let { runCatching { Gson().fromJson<T>(it, type) }.getOrNull() }

    open fun getInt(key: String, default: Int): Int = primitive(key)?.takeIf { it.isNumber }?.asInt ?: default

    /** As [getInt], and also reads a number sent as text ("1"). */
    open fun getIntValue(key: String, default: Int): Int =
        primitive(key)?.let { if (it.isNumber) it.asInt else it.asString.toIntOrNull() } ?: default

    open fun getLong(key: String, default: Long): Long = primitive(key)?.takeIf { it.isNumber }?.asLong ?: default
}
