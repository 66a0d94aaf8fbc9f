package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * The hitch (SFC) home's requests to the server.
 */
object SFCHomeBiz {

    /** Asks whether the driver won the hitch order oid. */
    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>): Any? =
        NetRequestManager.getInstance().request(
            NetParam.Builder().setPath("dSfcCheckStriveOrder/index").addParam("oid", oid).setOrderId(oid).build(),
            callback,
        )

    /** Asks for the status of the driver's hitch trip travelId. */
    fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>): Any? =
        NetRequestManager.getInstance().request(
            NetParam.Builder().setPath("dSfcCheckTravelStatus/index").addParam("travel_id", travelId).build(),
            callback,
        )
}
