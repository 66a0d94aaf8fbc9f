/*
 * Combines engine-wide settings from FusionEngine with optional per-instance settings to answer a
 * web view's questions about interception, URL handling, headers, user agent, caching and bridge
 * messages. Most methods ask the engine first, then let an instance setting override or extend
 * that answer. The offline interceptor, the interceptor list and the cacheable MIME set are built
 * on first use and kept in fields. The constructor reads a remote comma-separated list of hook URL
 * fragments once. Bridge messages go to every registered handler in order, and two boolean flags
 * are simply stored for callers.
 */
package lb

import android.content.Context
import bc.FusionLog
import cb.ResourceInterceptor
import com.didi.onehybrid.BridgeInvokeHandler
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import fc.RemoteConfig
import org.json.JSONObject
import ra.FusionWebView

class FusionSettingSupervisor(
    private val resourceSetting: ResourceSetting?,
    private val fusionBusinessSetting: FusionBusinessSetting?,
    private val offlineBundleSetting: OfflineBundleSetting?,
    private val bridgeSetting: BridgeSetting?
) {

    private val TAG = "FusionSettingSupervisor"

    /**
     * URL fragments read once in init and matched by substring in containsHookUrl.
     */
    private val mHookUrlList = mutableListOf<String>()

    /**
     * Handlers receive each message in list order: the engine's handler first, then bridgeSetting
     * if one was given.
     */
    private val bridgeInvokes = mutableListOf<BridgeInvokeHandler>()

    /**
     * Filled on the first getOfflineInterceptors call; if both sources yield null it stays empty
     * and the lookup is repeated on the next call.
     */
    private val mInterceptor = mutableListOf<ResourceInterceptor>()

    /**
     * A null result is not cached, so getOfflineInterceptor retries the lookup on each call until
     * an interceptor is found.
     */
    private var mOfflineInterceptor: ResourceInterceptor? = null

    /**
     * Stays empty until isCacheable first runs. The union always includes the non-empty companion
     * defaults, so the set is built only once per instance.
     */
    private var cacheMimeType = setOf<String>()

    // 控制离线包开关
    private var offlineOpen = false

    private var closeInterceptRemind = false

    init {

        bridgeInvokes.add(FusionEngine.getInstance().getBridgeInvokeHandler())

        if (bridgeSetting != null) {
            bridgeInvokes.add(bridgeSetting)
        }

        val urlHookString =
            RemoteConfig.getParam("fusion_url_protocol_hook", "whitelist_android", "") as String
        if (urlHookString.isNotEmpty()) {
            // Entries are not trimmed. Empty entries, as from "a,,b", are skipped so they cannot
            // match every URL in containsHookUrl.
            mHookUrlList.addAll(urlHookString.split(",").filter { it.isNotEmpty() })
        }
    }

    /**
     * The instance offlineBundleSetting is preferred; the elvis falls back to the engine's offline
     * component when that setting is null or returns null.
     */
    fun getOfflineInterceptor(): ResourceInterceptor? {
        if (mOfflineInterceptor == null) {
            mOfflineInterceptor =
                offlineBundleSetting?.getOfflineInterceptor() ?: FusionEngine.getInstance().getOfflineComponent()
                    .getOfflineInterceptor()
        }
        FusionLog.log(TAG, "OfflineInterceptor is $mOfflineInterceptor")
        return mOfflineInterceptor
    }

    /**
     * Adds the engine interceptor first, then resourceSetting's; the contains checks keep one
     * entry when both sources return the same object. The returned list is the backing field
     * itself.
     */
    fun getOfflineInterceptors(): List<ResourceInterceptor> {
        if (mInterceptor.isEmpty()) {

            val offlineComponentInterceptor = FusionEngine.getInstance().getFusionBridgeSetting().getInterceptor()
            if (offlineComponentInterceptor != null && !mInterceptor.contains(offlineComponentInterceptor)) {
                mInterceptor.add(offlineComponentInterceptor)
            }

            val offlineInterceptor = resourceSetting?.getInterceptor()
            if (offlineInterceptor != null && !mInterceptor.contains(offlineInterceptor)) {
                mInterceptor.add(offlineInterceptor)
            }
        }
        return mInterceptor
    }

    /**
     * Both sources are always queried and OR-ed, so either one alone can turn interception on.
     */
    fun shouldIntercept(context: Context, url: String): Boolean {
        val offlineShouldIntercept = FusionEngine.getInstance().getBusinessSetting()
            .shouldIntercept(context, url)
        val businessShouldIntercept = fusionBusinessSetting?.shouldIntercept(context, url) ?: false
        return offlineShouldIntercept || businessShouldIntercept
    }

    /**
     * An instance resourceSetting replaces the engine's answer entirely rather than being combined
     * with it.
     */
    fun isEnabled(): Boolean {
        return if (resourceSetting != null) {
            resourceSetting.isEnabled()
        } else {
            FusionEngine.getInstance().getFusionBridgeSetting().isEnabled()
        }
    }


    /**
     * The business agent is appended after a space, e.g. engine "A" and business "B" give "A B"; a
     * null business agent leaves the engine value unchanged.
     */
    fun getUserAgent(): String {
        var userAgent = FusionEngine.getInstance().getBusinessSetting().getUserAgent()
        if (fusionBusinessSetting != null) {
            val businessAgent = fusionBusinessSetting.getUserAgent()
            if (businessAgent != null) {
                userAgent += " $businessAgent"
            }
        }
        return userAgent
    }

    fun receiveInvokeMessage(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach {
            it.receiveInvokeMessage(invokeMessage)
        }
    }

    /**
     * The instance setting wins when present; the engine is asked only when offlineBundleSetting
     * is null.
     */
    fun isOfflineUrl(url: String): Boolean {
        return offlineBundleSetting?.isOfflineUrl(url)
            ?: FusionEngine.getInstance().getOfflineComponent().isOfflineUrl(url)
    }

    fun reportPerformance(url: String, performance: JSONObject) {
        fusionBusinessSetting?.reportPerformance(url, performance)
    }

    fun containsHookUrl(url: String?): Boolean {
        var contains = false
        mHookUrlList.forEach { it ->
            contains = contains || (url?.contains(it) ?: false)
        }
        return contains
    }


    fun getSdkInfo(): String {
        return FusionEngine.getInstance().getOfflineComponent().getSdkInfo()
    }

    /**
     * Rewrites are chained: the engine rewrites first and the business setting rewrites that
     * result; a null from the business setting keeps the engine's URL.
     */
    fun processUrl(url: String): String {
        val offlineUrl = FusionEngine.getInstance().getBusinessSetting().processUrl(url)
        val businessUrl = fusionBusinessSetting?.processUrl(offlineUrl)
        return businessUrl ?: offlineUrl
    }


    fun setOfflineOpen(open: Boolean) {
        offlineOpen = open
    }

    fun getCacheMimeType(): Set<String> {
        // Called only so that cacheMimeType gets built; the Boolean result is ignored.
        isCacheable("mimeType: String")
        return cacheMimeType
    }

    fun isCloseInterceptRemind(): Boolean {
        return closeInterceptRemind
    }


    fun getCacheSize(): Int {
        return FusionEngine.getInstance().getOfflineComponent().getCacheSize()
    }

    /**
     * Business headers are put into the engine's map, so they win on duplicate keys.
     */
    fun getHeaders(): Map<String, String> {
        val headers = FusionEngine.getInstance().getBusinessSetting().getHeaders()
        fusionBusinessSetting?.getHeaders()?.let {
            headers.putAll(it)
        }
        return headers
    }

    fun isOfflineOpen(): Boolean {
        return offlineOpen
    }

    fun sendInvokeMessage(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach {
            it.sendInvokeMessage(invokeMessage)
        }
    }

    fun setCloseInterceptRemind(remind: Boolean) {
        closeInterceptRemind = remind
    }

    fun getFusionVersion(): String {
        return FusionEngine.getInstance().getOfflineComponent().getFusionVersion()
    }

    fun shouldHandleUrl(view: FusionWebView?, url: String?): Boolean {
        // The engine is always asked, but a non-null answer from resourceSetting overrides its
        // result.
        val handle = FusionEngine.getInstance().getFusionBridgeSetting().shouldHandleUrl(view, url)
        return resourceSetting?.shouldHandleUrl(view, url) ?: handle
    }

    fun getOfflineDir(): String {
        return FusionEngine.getInstance().getOfflineComponent().getOfflineDir()
    }


    /**
     * The match is exact and case-sensitive, so "image/PNG" does not match "image/png".
     */
    fun isCacheable(mimeType: String): Boolean {
        if (cacheMimeType.isEmpty()) {
            val tempSet = mutableSetOf<String>()
            tempSet.addAll(FusionEngine.getInstance().getFusionBridgeSetting().getCacheMimeTypes())
            resourceSetting?.getCacheMimeTypes()?.let { tempSet.addAll(it) }
            // defaultMimeType lives in the companion object, so these additions go into a copy
            // owned by this supervisor instance.
            val defaults = defaultMimeType.toMutableSet()
            defaults.addAll(FusionEngine.getInstance().getFusionBridgeSetting().getDefaultMimeTypes())
            resourceSetting?.getDefaultMimeTypes()?.let { defaults.addAll(it) }
            cacheMimeType = defaults union tempSet
        }
        return cacheMimeType.contains(mimeType)
    }

    companion object {
        /**
         * Shared by every instance; isCacheable only reads it through a copy.
         */
        private val defaultMimeType = mutableSetOf(
            "application/javascript",
            "application/ecmascript",
            "application/x-ecmascript",
            "application/x-javascript",
            "text/ecmascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.1",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/livescript",
            "text/x-ecmascript",
            "text/x-javascript",
            "image/gif",
            "image/jpeg",
            "image/png",
            "image/bmp",
            "image/webp",
            "image/tiff",
            "image/vnd.microsoft.icon",
            "image/x-icon",
            "text/css",
            "application/octet-stream"
        )
    }

}
