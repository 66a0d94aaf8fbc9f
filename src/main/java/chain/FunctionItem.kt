/*
 * Passes each hybrid web view callback along a singly linked chain of items. Each default
 * implementation hands the call unchanged to the next item. A subclass overrides a callback to act
 * on it and chooses whether to call next as well. The chain must be linked with setNextItem, item
 * by item, before callbacks arrive, and the next reference is the only state the items share.
 */
package chain

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.JsResult as JsDialogResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback as Callback
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.HybridView
import wa.FileChooserParams
import wa.ResourceError
import wa.ResourceRequest
import wa.WebResponse as ResourceResponse

/**
 * 功能项的基类：每个回调默认交给下一项功能处理，多个功能项可串联成链，
 * 子类重写回调后自行决定是否继续交给下一项功能
 */
abstract class FunctionItem {

    private val TAG = "FunctionItem"

    // 下一项功能
    protected var next: FunctionItem? = null

    /**
     * Replaces any earlier link, so the old successor and everything behind it stop getting calls
     * from this item.
     */
    fun setNextItem(next: FunctionItem) {
        this.next = next
    }

    open fun onLoadResource(view: HybridView?, url: String?) {
        next?.onLoadResource(view, url)
    }

    open fun onPageStarted(view: HybridView?, url: String?, favicon: Bitmap?) {
        next?.onPageStarted(view, url, favicon)
    }

    open fun shouldOverrideUrlLoading(view: HybridView?, url: String?): Boolean {
        // With a chain A to B, where B is the tail and neither overrides this, A returns false and
        // the URL is reported as not overridden.
        return next != null && next!!.shouldOverrideUrlLoading(view, url)
    }

    open fun shouldOverrideUrlLoading(view: HybridView?, request: ResourceRequest): Boolean {
        return next != null && next!!.shouldOverrideUrlLoading(view, request)
    }

    open fun onPageFinished(view: HybridView?, url: String?) {
        next?.onPageFinished(view, url)
    }

    open fun onReceivedError(view: HybridView?, errorCode: Int, description: String?, failingUrl: String?) {
        next?.onReceivedError(view, errorCode, description, failingUrl)
    }

    open fun onReceivedResourceError(view: HybridView?, request: ResourceRequest, error: ResourceError) {
        next?.onReceivedResourceError(view, request, error)
    }

    open fun onReceivedResourceErrorResponse(view: HybridView?, request: ResourceRequest, errorResponse: ResourceResponse) {
        next?.onReceivedResourceErrorResponse(view, request, errorResponse)
    }

    open fun onReceivedTitle(view: HybridView?, title: String?) {
        next?.onReceivedTitle(view, title)
    }

    open fun onJsAlert(view: HybridView?, url: String?, message: String?, result: JsDialogResult): Boolean {
        // A chain with no item handling the alert returns false from its tail.
        return next != null && next!!.onJsAlert(view, url, message, result)
    }

    open fun onJsConfirm(view: HybridView?, url: String?, message: String?, result: JsDialogResult): Boolean {
        return next != null && next!!.onJsConfirm(view, url, message, result)
    }

    // 没有下一项功能时视为已处理
    open fun onJsPrompt(view: HybridView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        // Unlike onJsAlert and onJsConfirm, whose tail returns false, this tail returns true.
        return next == null || next!!.onJsPrompt(view, url, message, defaultValue, result)
    }

    /**
     * When no item takes over, the chain's end answers filePathCallback with no file.
     */
    open fun openFileChooser(filePathCallback: Callback<Uri>, acceptType: String?, capture: String?) {
        // The fallback runs only when next is null. When next exists, the safe call returns Unit,
        // which is not null, so the Elvis branch is skipped.
        next?.openFileChooser(filePathCallback, acceptType, capture) ?: filePathCallback.onReceiveValue(null)
    }

    open fun onShouldInterceptRequest(view: HybridView?, url: String?): ResourceResponse? {
        // Null means no item supplied a response for this URL.
        return if (next != null) next!!.onShouldInterceptRequest(view, url) else null
    }

    open fun onShouldInterceptRequest(view: HybridView?, request: ResourceRequest?): ResourceResponse? {
        return if (next != null) next!!.onShouldInterceptRequest(view, request) else null
    }

    open fun onProgressChanged(view: HybridView?, newProgress: Int) {
        next?.onProgressChanged(view, newProgress)
    }

    open fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        // A tail item reports the console message as not handled.
        return next?.onConsoleMessage(consoleMessage) ?: false
    }

    open fun onRenderProcessGone(view: HybridView?, detail: RenderProcessGoneDetail): Boolean {
        // False at the tail leaves the render-process loss unhandled by the chain.
        return if (next == null) false else next!!.onRenderProcessGone(view, detail)
    }

    open fun onShowFileChooser(webView: HybridView?, filePathCallback: Callback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // At the tail this returns false without calling filePathCallback, unlike openFileChooser.
        return if (next == null) false else next!!.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
