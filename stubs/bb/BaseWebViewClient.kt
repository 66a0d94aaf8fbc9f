// Stand-in for the hybrid engine's web-client base (onehybrid, not part of this project): each page
// callback the FusionWebView hands on; by default none answers or acts.
package bb

import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.HybridWebView
import wa.ErrorResponse
import wa.IWebResourceRequest
import wa.IWebResourceResponse
import wa.ResourceError

open class BaseWebViewClient {
    open fun shouldInterceptRequest(view: HybridWebView?, request: IWebResourceRequest?): IWebResourceResponse? = null

    open fun onReceivedResourceError(view: HybridWebView?, request: IWebResourceRequest, error: ResourceError) {}

    open fun onHttpError(view: HybridWebView?, request: IWebResourceRequest, errorResponse: ErrorResponse) {}

    open fun onConsoleMessage(message: IConsoleMessage?): Boolean = false

    open fun onLoadResource(view: HybridWebView?, url: String?) {}

    open fun onProgressChanged(view: HybridWebView?, newProgress: Int) {}
}
