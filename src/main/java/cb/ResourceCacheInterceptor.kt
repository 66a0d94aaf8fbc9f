/*
 * Serves WebView resource requests from local sources before they reach the network. Only GET
 * requests that the HybridConfig accepts are looked up, first through findCachedResponse and then
 * through the offline interceptors. A hit is recorded in FusionRuntimeInfo as cached and returned.
 * Misses record the URL as uncached and fall back to the base client's result.
 */
package cb

import android.content.Context
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import bb.BaseWebViewClient
import bc.HybridLog
import java.util.Locale
import lb.HybridConfig
import ra.WebView
import wa.IWebResourceRequest
import wa.IWebResourceResponse

class ResourceCacheInterceptor(private val context : HybridConfig, private val fusionRuntimeInfo: FusionRuntimeInfo) :
    BaseWebViewClient() {

    companion object{
        private var EXCEPTION_COUNT = 0
    }

    private val TAG = "ResourceCacheItem"
    override fun shouldInterceptRequest(
        view: WebView?,
        request: IWebResourceRequest?
    ): IWebResourceResponse? {
        HybridLog.debug(TAG, "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}")
        try {
            var urlStr = request?.url?.toString()
            val method = request?.method?.uppercase(Locale.getDefault())
            if ("GET" == method && context.shouldHandleUrl(view, urlStr)) {
                val headers : Map<String, String>? = request?.requestHeaders
                if(urlStr != null) {
                    var cacheResponse: IWebResourceResponse? =
                        findCachedResponse(urlStr, headers, view?.activity)

                    // The last non-null response from the offline interceptors is used
                    if (cacheResponse == null && !context.offlineInterceptors.isNullOrEmpty()) {
                        // Every interceptor still runs after an earlier hit, so with interceptors
                        // returning A and then B, B is served.
                        for (cacheInterceptor in context.offlineInterceptors) {
                            val intercept: IWebResourceResponse? =
                                cacheInterceptor.intercept(view, request)
                            if (intercept != null) {
                                cacheResponse = intercept
                            }
                        }
                    }

                    if (cacheResponse != null) {
                        fusionRuntimeInfo.recordCachedUrl(urlStr)
                    }

                    if (cacheResponse != null) {
                        // Returning here skips recordUncachedUrl below, so a served URL is never
                        // also recorded as uncached.
                        return cacheResponse
                    }
                }
            }

            // Reached for non-GET methods, for URLs the config declines, and for misses alike.
            if(urlStr != null){
                fusionRuntimeInfo.recordUncachedUrl(urlStr)
            }
        } catch (e: Throwable) {
            // Any failure, including one thrown by an interceptor, is swallowed so the request
            // still falls through to the base client, possibly with its URL unrecorded.
            e.printStackTrace()
        }

        return super.shouldInterceptRequest(view, request)
    }


    private fun findCachedResponse(
        url: String,
        headers: Map<String, String>?,
        context: Context?
    ): IWebResourceResponse? {
        // Always reports a miss, so a response can come only from the offline interceptors.
        return null
    }

}
