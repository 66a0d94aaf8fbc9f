package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetParam

/**
 * The headers and params each request is sent with: the app's common params, then the request's
 * own (which win on a clash).
 */
object CommonReqHandle {
    private val paramsController = RequestParamsController()

    private val refreshParams: () -> Unit = RequestParamsRefreshAction(paramsController)

    /** No header is common to every request here. */
    @JvmStatic
    fun getHeaders(host: String): Map<String, String> = HashMap()

    @JvmStatic
    fun getParams(param: NetParam, host: String): Map<String, Any?> {
        refreshParams()
        return paramsController.params + param.getParams()
    }
}
