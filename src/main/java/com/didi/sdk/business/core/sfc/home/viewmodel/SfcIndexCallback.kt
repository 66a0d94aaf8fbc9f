/*
 * Passes the index response to the view model only when it is valid and differs from the cached
 * index, and otherwise clears the cache or leaves it as it is. Each path reaches either
 * handleIndexResponse or finishLoading.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

class SfcIndexCallback(private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCIndexResponse> {

    override fun onReceiveResponse(statusCode: String?, response: SFCIndexResponse?) {
        // A null response, a non-zero errno or null data is handled like a network error, which
        // clears the cached index.
        if (response == null || response.errno != 0 || response.data == null) {
            onReceiveError(statusCode, response)
            return
        }

        // Only handle the response when the index data has changed
        if(Gson().toJson(viewModel.repository.index) != Gson().toJson(response.data)) {
            viewModel.handleIndexResponse(response)
        } else {
            viewModel.finishLoading()
        }
    }

    override fun onReceiveError(errorCode: String?, response: BaseNetResponse?) {
        // Before clearing, it posts true to loadingLiveData, then it posts a null index alongside
        // the cleared repository value.
        viewModel.loadingLiveData.postValue(true)
        viewModel.repository.index = null
        viewModel.indexLiveData.postValue(null)
        viewModel.finishLoading()
    }
}
