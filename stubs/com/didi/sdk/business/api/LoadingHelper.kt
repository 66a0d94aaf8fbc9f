// Stand-in for the host's loading indicator (the host program is not part of this project): no
// host loading dialog is shown here; each request to hide it is logged under "LoadingHelper".
package com.didi.sdk.business.api

import android.util.Log

class LoadingHelper private constructor() {
    fun dismissLoading() = Log.i(TAG, "hide loading")

    fun hideLoading() = dismissLoading()

    companion object {
        private const val TAG = "LoadingHelper"

        @JvmField
        val instance = LoadingHelper()

        @JvmStatic
        fun getInstance(): LoadingHelper = instance
    }
}
