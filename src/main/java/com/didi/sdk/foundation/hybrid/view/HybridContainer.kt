package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.webkit.WebView

/** What shows a hybrid page: its activity and its web view. */
interface HybridContainer {
    val activity: Activity?
    val webView: WebView?
}
