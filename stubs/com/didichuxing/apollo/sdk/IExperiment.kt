// Stand-in for the Apollo remote-config SDK's experiment (the SDK and its config server can't be had here).
package com.didichuxing.apollo.sdk

import org.json.JSONObject

interface IExperiment {
    /** The experiment's value for key, or defaultValue when it has none of that type. */
    fun <T> getParam(key: String?, defaultValue: T): T

    /** The experiment as JSON, its params under "params". */
    fun toJson(): JSONObject
}
