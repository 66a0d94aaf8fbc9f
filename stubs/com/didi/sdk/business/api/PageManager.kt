// Stand-in for the host's page registry (the host program is not part of this project): the host
// registers no pages here, so no name finds one.
package com.didi.sdk.business.api

class PageManager private constructor() {
    fun getPage(name: String): Any? = null

    companion object {
        private val manager = PageManager()

        @JvmStatic
        fun getInstance(): PageManager = manager
    }
}
