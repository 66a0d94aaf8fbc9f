// Stand-in for the hybrid engine (onehybrid; a host library that is not part of this project): holds
// the app's hybrid settings (the offline interceptors ResourceCacheInterceptor walks), the engine's
// runtime record, its URL checker (the app's WhitelistChecker) and the white list of hosts, read from
// the Apollo toggle "hybrid_white_list": {"allow": true, "params": {"hosts": "a.example,b.example"}}.
package com.didi.onehybrid

import android.content.Context
import android.net.Uri
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didichuxing.apollo.sdk.Apollo
import lb.HybridConfig
import wb.OfflineBundleInterceptor
import zb.UrlHelper
import zb.WhitelistChecker

class FusionEngine private constructor() {
    val hybridConfig = HybridConfig(listOf(OfflineBundleInterceptor()))
    val runtimeInfo = FusionRuntimeInfo()

    fun getUrlChecker() = UrlChecker { _, url -> WhitelistChecker.isAllowedUrl(url) }

    fun getWhiteListConfig() = WhiteListConfig()

    fun interface UrlChecker {
        fun isTrustedUrl(context: Context, url: String): Boolean
    }

    class WhiteListConfig {
        private val toggle = Apollo.getToggle("hybrid_white_list")

        fun isEnabled() = toggle.isEnabled()

        fun getHosts(): Set<String> =
            toggle.getExperiment().getParam("hosts", "").split(",").filter { it.isNotBlank() }.toSet()

        fun isInWhiteList(url: String): Boolean {
            val host = Uri.parse(url).host
            return isEnabled() && getHosts().any { UrlHelper.hostMatches(host, it) }
        }
    }

    companion object {
        private val engine = FusionEngine()

        @JvmStatic
        fun getInstance() = engine
    }
}
