/*
 * Passes the travel-status result to block as a success flag, the returned status and the server
 * message, hiding the loading indicator first on both the response and error paths.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckTravelStatusCallback(val block: (Boolean, Int?, String?) -> Unit) : NetRequestCallback<CheckTravelStatusResponse> {

    override fun onReceiveResponse(statusCode: String?, response: CheckTravelStatusResponse?) {
        LoadingHelper.instance.hideLoading()
        // Success needs a non-null response with errno 0, yet a failing errno still forwards any
        // status and errmsg it carries.
        val isSuccess = response != null && response.errno == 0
        block(isSuccess, response?.data?.status, response?.errmsg)
    }

    override fun onReceiveError(errorCode: String?, response: BaseNetResponse?) {
        LoadingHelper.instance.hideLoading()
        block(false, null, response?.errmsg)
    }
}
