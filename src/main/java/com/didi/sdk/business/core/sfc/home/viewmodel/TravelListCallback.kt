/*
 * Stores the travel list payload in the view model's repository, or null on error or on a null
 * response, and calls finishLoading on both paths.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class TravelListCallback(private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCTravelResponse> {

    override fun onReceiveResponse(statusCode: String?, response: SFCTravelResponse?) {
        viewModel.repository.travels = response?.data
        viewModel.finishLoading()
    }

    override fun onReceiveError(errorCode: String?, response: BaseNetResponse?) {
        viewModel.repository.travels = null
        viewModel.finishLoading()
    }
}
