/*
 * Rewrites H5 page URLs and JS-bridge parameter maps according to remote toggle configs, and
 * reports common page parameters. A config listener registered in the singleton's init reloads
 * both toggles into the flags and lists. applyWebConfig then picks the most specific config entry
 * for a URL, stores its remove and add lists and rebuilds the query, while filterParams blanks or
 * injects keys in a bridge map. Both paths inject only lat and lng, read from LocationProvider,
 * and the instance fields are mutable state shared between the listener and these calls.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import cn.H5ParamsReporter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson

/**
 * The constructor is private, so all access goes through the lazily created instance.
 */
class WebUtils private constructor() {

    /**
     * Only loadApolloConfig sets these flags. Until the config listener fires, both stay false,
     * and applyWebConfig and filterParams return their input unchanged.
     */
    private var isAllow = false
    private var isBridgeAllow = false

    // web侧的配置参数
    private var webAddConfig: List<String>? = null
    /**
     * These lists are overwritten on every applyWebConfig call whose lookup yields a non-empty
     * string, so they describe the last URL handled.
     */
    private var webRemoveConfig: List<String>? = null

    // js侧的配置参数
    private var bridgeRemoveConfig: List<String>? = null
    private var bridgeAddConfig: List<String>? = null

    private var LocationConfig: List<String>? = listOf("lat", "lng")

    // config 内容
    private var webConfig: String? = null

    init {
        // The listener is the only caller of loadApolloConfig, so configs load on change
        // notifications and not at construction.
        HybridSpiDepsApi.addConfigListener("hhdriver_h5_params_config", object : HybridSpiDepsApi.ConfigListener {
            override fun onConfigChanged() {
                loadApolloConfig()
            }
        })
    }

    /**
     * Non-network URLs are returned as given. Otherwise the stored lists are refreshed before
     * buildUrl reads them.
     */
    fun applyWebConfig(url: String?) = if (isAllow && URLUtil.isNetworkUrl(url)) {
        parseWebConfig(url)
        buildUrl(webRemoveConfig, webAddConfig, url)
    } else {
        url
    }

    private fun parseWebConfig(url: String?) {
        val configResult = findConfigForUrl(url)
        if (!TextUtils.isEmpty(configResult)) {
            // With no matching entry, findConfigForUrl returns "null", which is not empty. Gson
            // then yields null, both lists become null, and buildUrl leaves the URL as it was.
            val paramHandle = Gson().fromJson(configResult, WebParamHandled::class.java)
            webRemoveConfig = paramHandle?.removeParams
            webAddConfig = paramHandle?.addParams
        }
    }

    private fun loadApolloConfig() {
        // 获取阿波罗配置
        val experiment = HybridSpiDepsApi.getToggle("hhdriver_h5_params_config")
            .takeIf { it.isAllow }?.experiment
        if (experiment != null) {
            isAllow = true
            // A missing param falls back to "{}", an empty object, so later key lookups find
            // nothing.
            webConfig = experiment.getParam(CONFIG_KEY, "{}") ?: ""
        } else {
            isAllow = false
        }
        // 获取阿波罗配置
        val experimentBridge = HybridSpiDepsApi.getToggle("hhdriver_h5_bridge_params")
            .takeIf { it.isAllow }?.experiment
        if (experimentBridge != null) {
            isBridgeAllow = true
            // The bridge config is parsed at load time, while the web config is parsed per URL.
            parseBridgeConfig(experimentBridge.getParam(CONFIG_KEY, "{}") ?: "")
        } else {
            isBridgeAllow = false
        }
    }

    /**
     * Empty input leaves the previous bridge lists in place.
     */
    private fun parseBridgeConfig(bridgeConfig: String?) {
        if (!TextUtils.isEmpty(bridgeConfig)) {
            val bridgeParamHandle = Gson().fromJson(bridgeConfig, WebParamHandled::class.java)
            bridgeRemoveConfig = bridgeParamHandle?.removeParams
            bridgeAddConfig = bridgeParamHandle?.addParams
        }
    }

    // 按精准、域名、全局的顺序查找 url 对应的配置,找不到时返回 "null"
    private fun findConfigForUrl(url: String?): String {
        // Malformed JSON is handled the same way as having no config.
        val configMap = try {
            JSON.parseObject(webConfig)
        } catch (e: Exception) {
            null
        }
        var result: JSONObject? = null
        if (configMap != null) {
            val uri = Uri.parse(url)
            val matchKeyList = buildMatchKeys(uri)
            var findKey = ""
            for (key in matchKeyList) {
                for (k in configMap.keys) {
                    if (key == k) {
                        findKey = k
                    }
                }
                if (findKey.isNotEmpty()) {
                    break
                }
            }
            // Entries that are not JSON objects are ignored, and an empty findKey finds nothing.
            configMap[findKey]?.let {
                (it as? JSONObject)?.let { resultInfo ->
                    result = resultInfo
                }
            }
        }
        return result.toString()
    }

    /**
     * authority and path are joined with no separator, so exact-match config keys look like
     * "a.com/p".
     */
    private fun buildMatchKeys(uri: Uri): ArrayList<String?> {
        val result = ArrayList<String?>()
        // 精准匹配
        result.add(uri.authority + uri.path)
        // 域名匹配
        result.add(uri.authority)
        // 全局匹配
        result.add("*")
        return result
    }

    /**
     * Mutates and returns the same map. Listed keys that exist keep their slot but get a value
     * chosen by runtime type: a String becomes "", an Int, Float or Double becomes the Int 0, and
     * anything else becomes null.
     */
    fun filterParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        if (isBridgeAllow) {
            bridgeRemoveConfig?.forEach {
                if (params.containsKey(it)) {
                    params[it] = when(params[it]) {
                        is String -> ""
                        is Int -> 0
                        is Float -> 0
                        is Double -> 0
                        else -> null
                    }
                }
            }

            // Only "lat" and "lng" produce a value, and other names are skipped. The value is
            // stored as a string and overwrites any existing entry.
            bridgeAddConfig?.takeIf { it.isNotEmpty() }?.forEach {
                val location = when(it) {
                    "lat" -> LocationProvider.getInstance().latitude
                    "lng" -> LocationProvider.getInstance().longitude
                    else -> null
                }
                location?.let { l ->
                    params[it] = l.toString()
                }
            }
        }
        return params
    }

    companion object {

        @JvmStatic
        val instance: WebUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebUtils() }

        /**
         * These status codes are passed to H5ParamsReporter.
         */
        const val PRE_LOAD = 0
        const val HAS_LOAD = 1
        const val CONFIG_KEY = "config"

        @JvmStatic
        fun reportHasLoad(url: String?) {
            reportCommonParams(url, HAS_LOAD)
        }

        @JvmStatic
        fun reportPreLoad(url: String?) {
            reportCommonParams(url, PRE_LOAD)
        }

        private fun isXiaomi28(): Boolean {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.BRAND == "Xiaomi"
        }

        // 小米 Android 9 上不接受空的 uri 列表
        @JvmStatic
        fun isUrisAllowed(uris: Array<Uri>?): Boolean {
            // Returns true unless the array is null or empty on a Xiaomi device running API 28.
            return !uris.isNullOrEmpty() || !isXiaomi28()
        }

        @JvmStatic
        private fun reportCommonParams(url: String?, status: Int) {
            val toggle = Apollo.getToggle("hhdriver_h5_common_params_report")
            // Reporting is gated by its own toggle and does not depend on isAllow.
            if (toggle?.allow() == true && URLUtil.isNetworkUrl(url)) {
                val uri = Uri.parse(url)
                H5ParamsReporter.report(status, uri.host, uri.path,
                    HybridModel.getCommonParams(url))
            }
        }

        private fun buildUrl(
            removeParams: List<String>?,
            addParams: List<String>?,
            originUrl: String?,
        ): String? {
            // An unparsable URL is returned unchanged.
            val uri = runCatching { Uri.parse(originUrl) }.getOrNull() ?: return originUrl
            val webRemoveList = ArrayList<String>()
            removeParams?.let { webRemoveList.addAll(it) }
            val webAddList = ArrayList<String>()
            addParams?.let { webAddList.addAll(it) }
            val newUri = uri.buildUpon().run {
                // 移出配置
                if (webRemoveList.isNotEmpty()) {
                    // Names are read from the original uri, so clearing the builder's query does
                    // not lose them. Only the first value of a repeated name is kept.
                    val names = uri.queryParameterNames
                    clearQuery()
                    for (name in names) {
                        if (!webRemoveList.contains(name)) {
                            appendQueryParameter(name, uri.getQueryParameter(name))
                        }
                    }
                }
                // 添加配置
                if (webAddList.isNotEmpty()) {
                    webAddList.c1().forEach {
                        // The check uses the original URL, so a name it already contains is never
                        // appended, even if the removal step dropped it.
                        if (!uri.queryParameterNames.contains(it)) {
                            val location = when (it) {
                                "lat" -> LocationProvider.getInstance().latitude
                                "lng" -> LocationProvider.getInstance().longitude
                                else -> null
                            }
                            location?.let { l ->
                                appendQueryParameter(it, l.toString())
                            }
                        }
                    }
                }
                build()
            }
            return newUri.toString()
        }
    }
}
