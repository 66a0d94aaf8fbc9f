// Stand-in for the host's business API manager (the host program is not part of this project): its
// URL provider holds the server URLs the host configures; none is configured here.
package com.didi.sdk.business.api

class BusinessApiManager private constructor() {
    val urlProvider = UrlProvider()

    class UrlProvider {
        fun getUrl(key: String?): String? = null
    }

    companion object {
        private val manager = BusinessApiManager()

        @JvmStatic
        fun getInstance(): BusinessApiManager = manager
    }
}
