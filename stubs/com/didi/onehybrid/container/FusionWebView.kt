// Stand-in for the hybrid engine's web view (onehybrid, a host library that is not part of this
// project): a platform WebView that is its own hybrid container. It shows a WebIndicator, carries the
// app's JS bridge (JsCallHandler, under its alias) and the engine's white-screen check, and hands its
// page callbacks to the app's hybrid web clients (ResourceCacheInterceptor, ErrorViewClient) and
// item chain (SchemeItem).
package com.didi.onehybrid.container

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import cb.ResourceCacheInterceptor
import chain.FunctionItem
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.foundation.hybrid.view.JsCallHandler
import eb.ErrorViewClient
import fusion.WHITE_CHECKER
import hybrid.webkit.WebResourceResponseWrapper
import ib.SchemeItem
import qa.WebIndicator
import wa.ResourceError
import wa.WebResponse

open class FusionWebView(context: Context) : WebView(context), HybridContainer {
    override val activity = context as? Activity
    override val webView: WebView get() = this
    val bridgeInvoker = BridgeInvoker()
    private val extras = HashMap<String, Any>()
    private val indicator = WebIndicator(context)
    private val clients = FusionEngine.getInstance().let {
        listOf(ResourceCacheInterceptor(it.hybridConfig, it.runtimeInfo), ErrorViewClient(this, indicator, it.runtimeInfo))
    }
    private val items: FunctionItem = SchemeItem()

    init {
        addView(indicator, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, 0, 0))
        settings.javaScriptEnabled = true
        addJavascriptInterface(JsCallHandler(this), JsCallHandler.JsCallHandlerAlias)
        WhiteCheckUtil().let {
            putExtraData(WHITE_CHECKER, it)
            addJavascriptInterface(it, "whiteCheck")
        }
        webViewClient = Client()
        webChromeClient = ChromeClient()
    }

    fun getExtraData(key: String): Any? = extras[key]

    fun putExtraData(key: String, value: Any) {
        extras[key] = value
    }

    /** The engine's own teardown, after the platform view is destroyed. */
    fun release() {
        removeJavascriptInterface(JsCallHandler.JsCallHandlerAlias)
        extras.clear()
    }

    inner class BridgeInvoker {
        fun executeJavascript(script: String) = evaluateJavascript(script, null)
    }

    private inner class Client : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val response = clients.firstNotNullOfOrNull { it.shouldInterceptRequest(this@FusionWebView, Request(request)) }
            return response?.let {
                it.tag as? WebResourceResponse ?: WebResourceResponse(it.mimeType, it.encoding, it.data).apply { responseHeaders = it.headers }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
            items.shouldOverrideUrlLoading(this@FusionWebView, request.url.toString())

        override fun onLoadResource(view: WebView, url: String?) = clients.forEach { it.onLoadResource(this@FusionWebView, url) }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) = clients.forEach {
            it.onReceivedResourceError(this@FusionWebView, Request(request), object : ResourceError {
                override fun getErrorCode() = error.errorCode
                override fun getDescription() = error.description
            })
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) =
            clients.forEach { it.onHttpError(this@FusionWebView, Request(request), WebResourceResponseWrapper(errorResponse)) }
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) =
            clients.forEach { it.onProgressChanged(this@FusionWebView, newProgress) }

        override fun onConsoleMessage(message: ConsoleMessage): Boolean {
            val wrapped = object : IConsoleMessage {
                override fun message() = message.message()
                override fun sourceId() = message.sourceId()
                override fun lineNumber() = message.lineNumber()
                override fun messageLevel() = message.messageLevel()
            }
            return clients.map { it.onConsoleMessage(wrapped) }.any { it }
        }
    }

    /** A platform request as the hybrid web clients see it. */
    private class Request(private val request: WebResourceRequest) : wa.WebResourceRequest {
        override fun getMethod(): String = request.method
        override fun getUrl(): Uri = request.url
        override fun getRequestHeaders(): Map<String, String> = request.requestHeaders
        override fun getMetadata() = null
        override fun isForMainFrame() = request.isForMainFrame
        override fun getReferrer() = request.requestHeaders["Referer"]
        override fun hasGesture() = request.hasGesture()
        override fun getTag() = request
        override fun getHeaders(): Map<String, String> = request.requestHeaders
        override fun isRedirect() = request.isRedirect
    }
}
