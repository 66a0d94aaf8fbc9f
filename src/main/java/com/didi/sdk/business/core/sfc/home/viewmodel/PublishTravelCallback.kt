/*
 * Handles the publish-travel result in a fixed order: block first gets the success flag and
 * message, then a failure toast may be shown, and finally the response errno goes to the view
 * model on both the response and error paths.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.getStringRes

class PublishTravelCallback(val block: (Boolean, String) -> Unit, private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCPublishTravelResponse> {

    override fun onReceiveResponse(statusCode: String?, response: SFCPublishTravelResponse?) {
        val isSuccess = response != null && response.errno == 0
        val message = response?.data?.message ?: ""
        block(isSuccess, message)
        // No toast is shown when the online-state service treats the data as restricted, and that
        // check gets null data when the response itself is null.
        if (!isSuccess && !OnlineStateBusinessService.instance.isRestricted(response?.data)) {
            // The server errmsg is preferred, and an empty or null one falls back to the local
            // publish-failure string.
            val toastText = if (!TextUtil.isEmpty(response?.errmsg)) {
                response?.errmsg
            } else {
                getStringRes(R.string.hh_sfc_home_publish_travel_fail_tip)
            }
            ToastHelper.instance.showToast(toastText)
        }
        viewModel.updateErrno(response?.errno)
    }

    override fun onReceiveError(errorCode: String?, response: BaseNetResponse?) {
        // The error path toasts errmsg with no fallback text, then reports failure with an empty
        // message.
        ToastHelper.instance.showToast(response?.errmsg)
        block(false, "")
        viewModel.updateErrno(response?.errno)
    }
}
