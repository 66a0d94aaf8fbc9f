/*
 * Hands out web views, reusing one from FusionWebViewPool when acquire returns it and otherwise
 * building a FusionBaseWebView around a new MutableContextWrapper of the given context.
 */
package ma

import android.content.Context
import android.content.MutableContextWrapper

import com.didi.onehybrid.android.core.FusionBaseWebView

import bc.HybridLogger
import oa.FusionWebViewPool
import ra.IWebView
import ta.WebViewFactory

/**
 * 优先从缓存池获取
 * 未命中时创建
 */
open class FusionWebViewFactory : WebViewFactory {
    private val TAG = "FusionWebViewFactory"
    override fun createWebView(context: Context): IWebView {
        var webView = FusionWebViewPool.instance.acquire()
        var parentContext: Context? = null
        webView?.view?.let {
            parentContext = it.context
        }
        // Points a pooled view's wrapper at the caller's context, while a pooled view whose
        // context is not a MutableContextWrapper keeps its earlier context.
        parentContext?.let { p ->
            if (p is MutableContextWrapper) {
                p.baseContext = context
            }
        }
        HybridLogger.log(TAG, "web pool is hit ${webView != null}")
        if (webView == null) {
            webView = FusionBaseWebView(MutableContextWrapper(context))
        }
        return webView
    }
}
