// Stand-in for the hybrid engine's settings (onehybrid, not part of this project): the interceptors
// that may serve page resources offline, for the http(s) URLs the engine handles.
package lb

import android.webkit.URLUtil
import cb.Interceptor
import ra.WebView

class HybridConfig(val offlineInterceptors: List<Interceptor>) {
    fun shouldHandleUrl(view: WebView?, url: String?) = URLUtil.isNetworkUrl(url)
}
