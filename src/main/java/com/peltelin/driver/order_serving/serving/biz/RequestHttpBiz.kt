/*
 * RequestHttpBiz sends the server calls made while an order is being served, through
 * NetRequestManager.
 */
package com.peltelin.driver.order_serving.serving.biz

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse

/**
 * 送驾服务端接口
 */
class RequestHttpBiz {
    /**
     * 申请到达：POST dApplyArrived
     */
    fun applyArrived(oid: String?, callback: NetRequestCallback<ApplyArrivedResponse?>): Any? {
        // A null oid is passed to addParam as it stands; the result is whatever request returns.
        val param = NetParam.Builder().setPath("dApplyArrived").setRequestType(NetRequestType.POST).addParam("oid", oid).build()
        return NetRequestManager.getInstance().request(param, callback)
    }
}
