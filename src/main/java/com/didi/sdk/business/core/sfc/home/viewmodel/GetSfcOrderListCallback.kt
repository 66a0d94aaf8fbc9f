/*
 * Routes an order-list reply for one page to the view model using the same rule as
 * GetBusinessOrderListCallback. Errno 0 goes to handleOrderListSuccess, and every other outcome
 * goes to handleOrderListError.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class GetSfcOrderListCallback(private val viewModel: SFCMatchOrderListViewModel, private val page: Int) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, result: SFCOrderResponse?) {
        // A null body reaches handleOrderListError as a null argument, so that handler has to
        // accept null.
        if (result == null || result.errno != 0) {
            viewModel.handleOrderListError(page, result)
        } else {
            viewModel.handleOrderListSuccess(page, result)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.handleOrderListError(page, response)
    }
}
