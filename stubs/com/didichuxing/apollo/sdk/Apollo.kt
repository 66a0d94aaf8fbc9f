// Stand-in for the Apollo remote-config SDK (the SDK and its config server can't be had here).
// No config is ever delivered here, so every toggle reads as it does before the first fetch:
// off, with an experiment that has no params.
package com.didichuxing.apollo.sdk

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
        } else {
            logHook?.invoke(ApolloLog(mapOf<String, Any>("toggle" to name, "allow" to Unfetched.isEnabled())))
        }
        return Unfetched
    }

    private object Unfetched : IToggle, IExperiment {
        override fun isEnabled() = false

        override fun getExperiment(): IExperiment = this

        override fun <T> getParam(key: String?, defaultValue: T): T = defaultValue

        override fun toJson() = JSONObject()
    }
}
