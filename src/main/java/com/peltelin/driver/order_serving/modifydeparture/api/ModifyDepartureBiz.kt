/*
 * Sends a POST to the dUpdateDeparture path on the host's base URL, with update_id and oid as
 * parameters. The result goes to the caller's callback, typed as ModifyDepartureResultModel.
 */
package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

class ModifyDepartureBiz {
    fun updateDeparture(updateId: String?, oid: String?, callback: NetRequestCallback<ModifyDepartureResultModel>?): Any? {
        // The callback is set to run on the main thread, so it can touch UI directly.
        val netObj = NetParam.Builder().setBaseUrl(HostConfig.getInstance().getBaseUrl()).setPath("dUpdateDeparture").setRequestType(
            NetRequestType.POST).setThreadType(ThreadType.MAIN).addParam("update_id", updateId).
            addParam("oid", oid).build()
        // Whatever the request manager returns for this request is passed back untouched.
        return NetRequestManager.getInstance().request(netObj, callback)
    }
}
