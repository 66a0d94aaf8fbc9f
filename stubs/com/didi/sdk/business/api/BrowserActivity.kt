// Stand-in for the host's in-app browser page (the host program is not part of this project): a
// plain page that holds the app's hybrid web view (FusionWebView, with its JS bridge and web
// clients) and loads the link it is started with; the view is torn down with the page.
package com.didi.sdk.business.api

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.WebViewUtil
import com.didi.onehybrid.container.FusionWebView

class BrowserActivity : FragmentActivity() {
    private var webView: FusionWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = FusionWebView(this).apply { loadUrl(intent.dataString.orEmpty()) }
        setContentView(webView)
    }

    override fun onDestroy() {
        WebViewUtil.destroyFusionWebView(webView)
        webView = null
        super.onDestroy()
    }
}
