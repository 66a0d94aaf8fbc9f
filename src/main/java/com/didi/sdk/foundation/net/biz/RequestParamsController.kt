package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Keeps the params every request carries, as the app's request config gives them.
 */
class RequestParamsController {
    @Volatile
    var params: Map<String, Any?> = emptyMap()
        private set

    /** Reads the request config's common params again; without a config there are none. */
    fun refreshConfig() {
        params = HashMap(NetRequestManager.getInstance().getInitCallBack()?.getRequestConfig()?.getCommonParams().orEmpty())
    }
}
