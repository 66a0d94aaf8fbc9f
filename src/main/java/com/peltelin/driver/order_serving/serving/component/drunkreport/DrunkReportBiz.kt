/*
 * DrunkReportBiz sends the drunk-passenger report calls: an info query while waiting for the
 * passenger, then a report. Both go through NetRequestManager and return what request returns.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 乘客醉酒上报接口
 */
object DrunkReportBiz {
    /**
     * 等待乘客时查询醉酒上报信息
     */
    fun requestWhenWaitPassenger(orderId: String, callback: NetRequestCallback<DrunkReportInfo>): Any? {
        // No request type is set here, unlike report, so this call uses NetParam's default type.
        val param = NetParam.Builder().setPath("dDrunkReport/info").addParam("oid", orderId).build()
        return NetRequestManager.getInstance().request(param, callback)
    }

    /**
     * 提交醉酒上报
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>): Any? {
        // The answer is sent as POST with the order id, the question id and the answer type, each
        // under its own param name.
        val param = NetParam.Builder().setPath("dDrunkReport/report").setRequestType(NetRequestType.POST)
            .addParam("oid", orderId).addParam("question_id", questionId).addParam("answer_type", answerType).build()
        return NetRequestManager.getInstance().request(param, callback)
    }
}
