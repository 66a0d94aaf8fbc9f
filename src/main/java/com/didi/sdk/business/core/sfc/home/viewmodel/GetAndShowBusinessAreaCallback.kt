/*
 * Handles the business-area reply for SFCMatchOrderListViewModel. The loading indicator is
 * dismissed on every outcome, and failures show errmsg as a toast. On errno 0, data.value is
 * published to businessAreaLiveData for observers.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class GetAndShowBusinessAreaCallback(private val viewModel: SFCMatchOrderListViewModel) : NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, result: SFCBusinessAreaResponse?) {
        LoadingHelper.getInstance().dismissLoading()
        // A null body and a nonzero errno are treated alike, and businessAreaLiveData keeps its
        // previous value.
        if (result == null || result.errno != 0) {
            ToastHelper.getInstance().showToast(result?.errmsg)
        } else {
            // LiveData.postValue delivers on the main thread, so calling it from a network thread
            // is fine. If data or value is missing, observers receive null.
            viewModel.businessAreaLiveData.postValue(result.data?.value)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().dismissLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
    }
}
