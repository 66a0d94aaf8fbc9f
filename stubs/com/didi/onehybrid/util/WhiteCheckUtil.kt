// Stand-in for the hybrid engine's white-screen check (onehybrid, not part of this project): the page
// calls whiteCheck.onDomContentLoaded() once its DOM has loaded; a check made before that logs the
// page as a white screen.
package com.didi.onehybrid.util

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo

class WhiteCheckUtil {
    @Volatile
    private var domLoaded = false

    enum class CheckScene { ON_PROGRESS_CHANGED }

    @JavascriptInterface
    fun onDomContentLoaded() {
        domLoaded = true
    }

    fun check(view: WebView, scene: CheckScene, url: String?, runtimeInfo: FusionRuntimeInfo) {
        if (!domLoaded) Log.w("WhiteCheckUtil", "white screen on $scene: $url")
    }
}
