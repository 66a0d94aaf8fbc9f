/*
 * Sends the electronic agreement signing request for a given scene and document id through the
 * shared network manager; the outcome reaches the caller only through the supplied callback, never
 * as a return value.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {
    /**
     * 请求电子协议签署接口
     */
    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // Building the parameters and issuing the request run on the IO dispatcher, so the caller
        // must be inside a coroutine; the base URL is read from HostConfig on every call.
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                .setPath("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .setBaseUrl(HostConfig.instance().getBaseUrl())
                .build()
            NetRequestManager.getInstance().request(param, callback)
        }
    }

}
