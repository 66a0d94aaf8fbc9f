// Stand-in for the host's analytics tracker (the host program and its analytics backend are not
// part of this project): hands every event and its parameters to android.util.Log.
package com.didi.sdk.business.api

import android.util.Log

class TrackerProvider private constructor() {

    fun trackEvent(event: String?) = send(event, null)

    fun trackEvent(event: String?, params: Map<String, *>?) = send(event, params)

    fun trackEvent(event: String?, label: String?, params: Map<String, *>?) = send(event, params, label)

    fun trackEventWithParams(event: String?, params: Map<String, *>?) = send(event, params)

    fun trackSimpleEvent(event: String?) = send(event, null)

    fun track(event: String?, params: Map<String, *>?) = send(event, params)

    fun init(config: NetworkConfig) {
        val params = config.paramsProvider
        Log.i(CONFIG_TAG, "init masHost=${config.masHost} omegaHost=${config.omegaHost} appId=${params?.getAppId()} " +
            "packageName=${params?.getPackageName()} companyId=${params?.getCompanyId()}")
    }

    fun setParam(key: String?, value: Any?) = Log.i(CONFIG_TAG, "param $key=$value")

    private fun send(event: String?, params: Map<String, *>?, label: String? = null) {
        Log.i(TAG, "$event${if (label.isNullOrEmpty()) "" else " [$label]"} ${params ?: emptyMap<String, Any>()}")
    }

    companion object {
        private const val TAG = "TrackerProvider"
        private const val CONFIG_TAG = "TrackerConfig"
        private val tracker = TrackerProvider()

        @JvmStatic
        fun getInstance(): TrackerProvider = tracker

        @JvmStatic
        fun get(): TrackerProvider = tracker

        @JvmStatic
        fun getTracker(): TrackerProvider = tracker

        @JvmStatic
        fun instance(): TrackerProvider = tracker
    }
}
