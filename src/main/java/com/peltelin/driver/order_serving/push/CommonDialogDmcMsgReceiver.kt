/*
 * Handles message type 991008 by checking it against the driver's current order and turning its
 * JSON payload into an InterceptModel for ArrivedInterceptUtil. Every message is logged first. A
 * message is dropped if it has no data, there is no current order, it names another order, its
 * status is not 1, the order cannot intercept, or its JSON does not parse.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import qg.DmcMsgReceiver
import rg.DmcMsg

/**
 * 通用弹窗推送：命中当前订单时透传拦截弹窗
 */
class CommonDialogDmcMsgReceiver : DmcMsgReceiver<CommonDialogDmcResultMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991008)
    }

    override fun onReceived(dmcMsg: DmcMsg<CommonDialogDmcResultMsg>) {
        BusinessLogger.getInstance().log("CommonDialogDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")

        val data = dmcMsg.data ?: return
        val cache = OrderCache.getInstance()
        val order = cache.getCurrentOrder() ?: return
        val oid = data.orderId ?: ""
        // Matching uses contains, so orderId may list several ids: "12,34" matches current order
        // "34". A null orderId becomes empty and is dropped.
        if (TextUtil.isEmpty(oid) || !oid.contains(order.mOrderId)) {
            return
        }

        if (data.status == 1) {
            if (!order.canIntercept()) {
                return
            }
            val model = parseModel(data.json) ?: return
            ArrivedInterceptUtil.interceptArrived(model)
        }
    }

    /**
     * Returns null for empty input or when Gson throws, so a bad payload is dropped instead of
     * crashing the receiver.
     */
    fun parseModel(json: String?): InterceptModel? {
        if (TextUtil.isEmpty(json)) {
            return null
        }
        try {
            return Gson().fromJson(json, InterceptModel::class.java)
        } catch (ignore: Throwable) {
        }
        return null
    }
}
