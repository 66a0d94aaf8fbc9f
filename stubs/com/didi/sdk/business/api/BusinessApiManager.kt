// Stand-in for the host's business API manager (the host program is not part of this project): its
// URL provider serves the server URLs set in the app's preferences file "business_urls", by key.
package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

class BusinessApiManager private constructor() {
    val urlProvider = UrlProvider()

    class UrlProvider {
        /** The URL set for key, or null when none is set. */
        fun getUrl(key: String?): String? =
            appContext.getSharedPreferences("business_urls", Context.MODE_PRIVATE).getString(key, null)
    }

    companion object {
        private val manager = BusinessApiManager()

        @JvmStatic
        fun getInstance(): BusinessApiManager = manager
    }
}
