/*
 * Turns the reply to a strive-order check into one Boolean for the caller. The loading indicator
 * is dismissed first on every outcome. Any failure shows errmsg as a toast and reports false, and
 * only a reply with errno 0 reports true.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(private val checkResultBlock: (isStriveSuccess: Boolean) -> Unit) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
        LoadingHelper.getInstance().dismissLoading()
        // A null body counts as a failure just like a nonzero errno. For example, errno 1 toasts
        // and reports false.
        if (result == null || result.errno != 0) {
            ToastHelper.getInstance().showToast(result?.errmsg)
            checkResultBlock.invoke(false)
        } else {
            checkResultBlock.invoke(true)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().dismissLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
        checkResultBlock.invoke(false)
    }
}
