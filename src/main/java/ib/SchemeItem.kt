/*
 * Intercepts URL loads in a hybrid web view and, when the page currently shown is on the
 * FusionEngine whitelist, tries to open the target URL in an external app. Scheme prefixes are
 * read from ConfigCenter once, at construction, as a comma-separated list. openScheme matches the
 * URL against those prefixes, or hands .apk download links to a browsable ACTION_VIEW intent. If
 * the page is not whitelisted, or openScheme returns false, loading falls through to the
 * FunctionItem default.
 */
package ib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import chain.FunctionItem
import bc.FusionLog.debug
import com.didi.onehybrid.FusionEngine
import fc.ConfigCenter
import ra.HybridView
import zb.UrlUtil

class SchemeItem : FunctionItem() {
    var schemeIntents: Array<String>
    val tag = "SchemeItem"

    init {
        val schemeFromConfig =
            ConfigCenter.getConfig("passenger_fusion_scheme_intent", "scheme", "")
        schemeIntents = schemeFromConfig!!.split(Regex(","))
            .toTypedArray() as Array<String> //以逗号拆分复制给schemeIntent
    }


    override fun shouldOverrideUrlLoading(view: HybridView?, url: String?): Boolean {
        debug(tag, "shouldOverrideUrlLoading(url) enter ... , url is : $url")
        // 获取webView当前页面Url
        val currentUrl: String? = view?.url

        // The whitelist is checked against the page being shown, not the target URL; a null view
        // or page URL makes this false.
        val isMeIUrl = currentUrl != null && FusionEngine.getInstance().getWhiteListConfig().isInWhiteList(currentUrl)
        if (isMeIUrl && openScheme(view?.activity, url)) {
            bc.LogUtil.debug(tag, "shouldOverrideUrlLoading schemeToIntent ...")
            return true // 表示处理scheme成功
        }
        return (super.shouldOverrideUrlLoading(view, url))
    }

    /**
     * 按配置的scheme打开外部app
     */
    fun openScheme(context: Context?, url: String?): Boolean {
        // Download URLs never reach scheme matching. Only an "apk" suffix (the text after the last
        // dot) is sent to a browsable intent, and it is reported as handled even if starting
        // fails. Other download URLs return false.
        if (UrlUtil.isDownloadUrl(url)) {
            if (url != null) {
                // apk链接交给浏览器处理
                val suffix = url.substring(url.lastIndexOf(".") + 1)
                if (suffix == "apk") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse(url)
                        context?.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
            return false
        }
        try {
            var openMe = false

            for (scheme in schemeIntents) {
                debug(tag, "scheme *********** :$scheme")
                if (!scheme.isNullOrEmpty() && url != null && url.startsWith(scheme)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        if (context !is Activity) { // 传入context为ApplicationContext时需要添加 FLAG_ACTIVITY_NEW_TASK
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        debug(tag, "scheme $scheme hit go to app")
                        context?.startActivity(intent) // 开启对应app
                        return true
                    } catch (e: java.lang.Exception) {
                        // A failed start, such as no app handling the intent, stops the loop. It
                        // leads to the not-installed toast instead of trying later prefixes.
                        openMe = true
                        break
                    }
                }
            }
            if (!openMe) { // 未命中任何scheme
                return false
            }

            // With no context there is nothing to toast, but the URL still counts as handled, so
            // the web view does not load it.
            if (context == null) {
                return true
            }
            // 启动失败时提示应用未安装
            Toast.makeText(context, "应用未安装", Toast.LENGTH_LONG).show()
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
    }

}
