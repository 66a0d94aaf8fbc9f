// Stand-in for the Apollo remote-config SDK (the SDK and its config server can't be had here).
// The config a server would deliver is read from the app's preferences file "apollo": under each
// toggle name, a JSON object {"allow": true|false, "params": {...}}. A toggle with no entry reads as
// it does before the first fetch: off, with an experiment that has no params.
package com.didichuxing.apollo.sdk

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import org.json.JSONObject

object Apollo {
    private var logHook: ((ApolloLog) -> Unit)? = null
    private var errorHook: ((ApolloErrorLog) -> Unit)? = null

    /** Every lookup is handed to onLog; a lookup without a toggle name to onError instead. */
    @JvmStatic
    fun setLogHook(onLog: (ApolloLog) -> Unit, onError: (ApolloErrorLog) -> Unit) {
        logHook = onLog
        errorHook = onError
    }

    @JvmStatic
    fun getToggle(name: String?): IToggle {
        if (name.isNullOrEmpty()) {
            errorHook?.invoke(ApolloErrorLog("empty_toggle_name", "toggle looked up without a name"))
            return Toggle(JSONObject())
        }
        val stored = appContext.getSharedPreferences("apollo", Context.MODE_PRIVATE).getString(name, null)
        val toggle = Toggle(if (stored == null) JSONObject() else JSONObject(stored))
        logHook?.invoke(ApolloLog(mapOf<String, Any>("toggle" to name, "allow" to toggle.isEnabled())))
        return toggle
    }

    private class Toggle(private val config: JSONObject) : IToggle, IExperiment {
        private val params = config.optJSONObject("params") ?: JSONObject()

        override fun isEnabled() = config.optBoolean("allow")

        override fun getExperiment(): IExperiment = this

        @Suppress("UNCHECKED_CAST")
        override fun <T> getParam(key: String?, defaultValue: T): T {
            if (key == null || !params.has(key)) return defaultValue
            return when (defaultValue) {
                is Int -> params.optInt(key, defaultValue)
                is Long -> params.optLong(key, defaultValue)
                is Float -> params.optDouble(key, defaultValue.toDouble()).toFloat()
                is Double -> params.optDouble(key, defaultValue)
                is Boolean -> params.optBoolean(key, defaultValue)
                is String -> params.optString(key, defaultValue)
                else -> params.opt(key)
            } as T
        }

        override fun toJson() = JSONObject().putOpt("params", config.optJSONObject("params"))
    }
}
