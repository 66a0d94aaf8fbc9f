// Stand-in for the host's in-app browser launcher (the host program is not part of this project):
// the one shared instance the host hands out; it opens an http(s) link in the in-app browser page
// (BrowserActivity) and any other URL with the system's viewer for it (launch is the same, under
// the name some callers use).
package com.didi.sdk.business.api

import android.content.Context
import android.content.Intent
import android.net.Uri

class BrowserLauncher private constructor() {
    fun openUrl(context: Context, url: String) = Uri.parse(url).let { uri ->
        val page = if (uri.scheme?.lowercase() in listOf("http", "https")) Intent(context, BrowserActivity::class.java).setData(uri)
        else Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun launch(context: Context, url: String?) = openUrl(context, url.orEmpty())

    companion object {
        private val launcher = BrowserLauncher()

        @JvmStatic
        fun getInstance(): BrowserLauncher = launcher
    }
}
