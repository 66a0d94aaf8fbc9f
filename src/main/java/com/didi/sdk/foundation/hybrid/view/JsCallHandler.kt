/*
 * Exposes JavaScript-callable bridge methods to the WebView of a HybridContainer and routes share
 * and image-save requests to native modules. Each request first hops to the main thread to check
 * the page URL with the engine's trusted-URL checker, unless checking is disabled. It then parses
 * the JSON payload on a background thread and hands it to ShareModule or ImageModule. Results go
 * back through a ResultCallback built from the JS callback name, which formats a javascript: call
 * and evaluates it on the main thread, and failures and missing payloads take that same path.
 */
package com.didi.sdk.foundation.hybrid.view

import android.os.Looper
import android.webkit.JavascriptInterface
import callback.ResultCallback
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.foundation.hybrid.HybridSpiDepsApi
import com.didi.sdk.foundation.hybrid.module.ImageModule
import com.didi.sdk.foundation.hybrid.module.ShareModule
import com.didi.sdk.tools.utils.Schedulers
import jz.JsonResponse
import org.json.JSONObject

/**
 * 连接原生和JS的路由处理器.
 */
class JsCallHandler(private val hybridContainer: HybridContainer) {

    @JavascriptInterface
    @JvmOverloads
    fun share_weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun shareWeixinAppmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun callWXShare(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun saveImage(paramsJson: String?, callbackMethod: String? = null) {
        // The URL check runs on the main thread because it reads webView.url; a blocked request is
        // only logged and gets no callback at all.
        Schedulers.runOnMain {
            if (checkUrlBlocked()) {
                HybridSpiDepsApi.printLog("JsCallHandler - saveImage cancelled.")
            } else {
                Schedulers.runInBackground {
                    // A null payload, or a parse or module failure, is logged and answered as failed.
                    paramsJson?.let {
                        try {
                            // JSONObject throws on malformed text, so a bad payload lands in the
                            // catch below and is answered as failed.
                            ImageModule(hybridContainer).saveImage(JSONObject(it), buildCallback(callbackMethod))
                        } catch (e: Exception) {
                            HybridSpiDepsApi.printLog("JsCallHandler - saveImage failed. ${e.localizedMessage}")
                            callFailed(callbackMethod, e.toString())
                        }
                    } ?: callFailed(callbackMethod, "no params")
                }
            }
        }
    }


    /**
     * 处理需要传参数的分享.
     */
    fun shareWeChat(paramsJson: String?, callbackMethod: String?) {
        Schedulers.runOnMain {
            if (checkUrlBlocked()) {
                HybridSpiDepsApi.printLog("JsCallHandler - shareWeChat cancelled.")
            } else {
                Schedulers.runInBackground {
                    paramsJson?.let {
                        try {
                            ShareModule(hybridContainer).shareToWechat(JSONObject(it), buildCallback(callbackMethod))
                        } catch (e: Exception) {
                            HybridSpiDepsApi.printLog("JsCallHandler - shareWeChat failed. ${e.localizedMessage}")
                            callFailed(callbackMethod, e.toString())
                        }
                    } ?: callFailed(callbackMethod, "no params")
                }
            }
        }
    }

    /**
     * 检查链接是否为可信链接.
     */
    private fun checkUrlBlocked(): Boolean {
        // Not blocked by default: a missing activity, WebView or URL, or disabled checking, lets
        // the call through, and only an untrusted verdict blocks it.
        var isBlocked = false
        hybridContainer.activity?.let { activity ->
            hybridContainer.webView?.let { webView ->
                webView.url?.let { url ->
                    if (!HybridSpiDepsApi.isUrlCheckDisabled()) {
                        val checker = FusionEngine.getInstance().getUrlChecker()
                        val shouldPass : Boolean = checker.isTrustedUrl(activity, url)
                        if (shouldPass == false) {
                            isBlocked = true
                        }
                    }
                }
            }
        }
        return isBlocked
    }

    private fun evaluateJs(jsCommond: String) {
        hybridContainer.webView?.let {
            // The evaluation result is ignored, so the page's return value never reaches native
            // code.
            it.evaluateJavascript(jsCommond) {

            }
        }
    }

    /**
     * 调用JS回调方法.
     *
     * @param callbackMethod js方法名称
     * @param args callbackMethod入参的具体对象.
     */
    private fun callJs(callbackMethod: String, args: Any?) {
        // A null args gives an empty argument list, e.g. callback onDone with null becomes
        // javascript:onDone();.
        val jsonArrayResult = args?.toString() ?: ""
        val jsUrl = String.format(CALLBACK_TO_JS, callbackMethod, jsonArrayResult)
        // 在主线程执行
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            evaluateJs(jsUrl)
        } else {
            // WebView calls must run on the UI thread.
            Schedulers.runOnMain {
                evaluateJs(jsUrl)
            }
        }
    }

    private fun callFailed(callbackMethod: String?, message: String) {
        // With no callback name, buildCallback returns null and the failure is dropped; otherwise
        // the failure JSON goes in a one-item list, so it reaches JS unwrapped.
        buildCallback(callbackMethod)?.onResult(listOf(JsonResponse(callbackMethod, JsonResponse.CODE_FAILED, message).build().json))
    }

    private fun buildCallback(callbackMethod: String?): ResultCallback? {
        // A null name yields a null callback, which the modules receive as is.
        return callbackMethod?.let {
            ResultCallback { resultList ->
                callJs(callbackMethod, resultList?.let {
                    // 如果是单个返回参数, 不用数组形式.
                    if (it.size == 1) {
                        it[0]
                    } else {
                        // Several results are spliced in through the list's toString, e.g. [a, b],
                        // with no further escaping.
                        it
                    }
                })
            }
        }
    }

    companion object {
        const val JsCallHandlerAlias = "kfDriverAndroidJSBridge"
        /**
         * The first %s is the JS function name and the second is the argument text inserted
         * verbatim.
         */
        const val CALLBACK_TO_JS = "javascript:%s(%s);"
        const val TEXT_ZOOM = 100
    }

}
