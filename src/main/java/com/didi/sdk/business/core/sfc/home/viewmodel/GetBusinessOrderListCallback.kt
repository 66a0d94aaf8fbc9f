/*
 * Routes a business order-list reply for one page to the view model. Errno 0 goes to
 * handleOrderListSuccess. Anything else, including a null body or a transport error, goes to
 * handleOrderListError.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * page is passed through unchanged so the handlers know which page this reply answers. No loading
 * indicator is dismissed here.
 */
class GetBusinessOrderListCallback(private val viewModel: SFCMatchOrderListViewModel, private val page: Int) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, result: SFCOrderResponse?) {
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
