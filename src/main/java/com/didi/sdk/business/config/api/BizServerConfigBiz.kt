package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Requests of the business config: a callback the server configured is sent as is, and its
 * answer only logged.
 */
object BizServerConfigBiz {
    private const val TAG = "BizServerConfigBiz"

    @JvmStatic
    fun sendRequest(param: NetParam): Any? = NetRequestManager.getInstance().request(param, object : NetRequestCallback<String> {
        override fun onReceiveResponse(id: String?, response: String?) {
            BusinessLogger.getInstance().info(TAG, "callback ${param.baseUrl} answered $response")
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            BusinessLogger.getInstance().info(TAG, "callback ${param.baseUrl} failed: ${response?.errno} ${response?.errmsg}")
        }
    })
}
