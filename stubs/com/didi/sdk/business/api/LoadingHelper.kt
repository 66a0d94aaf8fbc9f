// Stand-in for the host's loading indicator (the host program is not part of this project): the
// same loading dialog as LoadingDialogHelper; hiding it here dismisses that dialog.
package com.didi.sdk.business.api

class LoadingHelper private constructor() {
    fun dismissLoading() = LoadingDialogHelper.getInstance().dismissLoading()

    fun hideLoading() = dismissLoading()

    companion object {
        @JvmField
        val instance = LoadingHelper()

        @JvmStatic
        fun getInstance(): LoadingHelper = instance
    }
}
