// Stand-in for the host's app-context provider (the host program is not part of this project):
// hands on the app context of ContextService.
package com.didi.sdk.business.api

import android.content.Context

class AppContextProvider private constructor() {
    fun getAppContext(): Context = ContextService.getInstance().appContext

    companion object {
        private val provider = AppContextProvider()

        @JvmStatic
        fun getInstance(): AppContextProvider = provider
    }
}
