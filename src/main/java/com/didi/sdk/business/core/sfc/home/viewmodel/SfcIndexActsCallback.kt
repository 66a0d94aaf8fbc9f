/*
 * Stores the activities payload in the view model's repository, setting it to null on error or on
 * a null response, and calls finishLoading on both paths.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcIndexActsCallback(private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCActResponse> {

    override fun onReceiveResponse(statusCode: String?, response: SFCActResponse?) {
        viewModel.repository.acts = response?.data
        viewModel.finishLoading()
    }

    override fun onReceiveError(errorCode: String?, response: BaseNetResponse?) {
        viewModel.repository.acts = null
        viewModel.finishLoading()
    }
}
