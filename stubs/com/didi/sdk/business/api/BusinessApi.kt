// Stand-in for the host's business API (the host program is not part of this project): the
// signed-in driver's id from LoginApi ("" when signed out) and the app's own package info.
package com.didi.sdk.business.api

class BusinessApi private constructor() {
    /** An order as the host's business API sees it. */
    interface Order {
        fun getStatus(): Int

        fun getType(): Int
    }

    fun getUid(): String = LoginApi.getInstance().uid.orEmpty()

    companion object {
        private val api = BusinessApi()

        @JvmStatic
        fun instance(): BusinessApi = api

        @JvmStatic
        fun getAppInfo(): AppInfoService = AppInfoService.getInstance()
    }
}
