package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/**
 * 通用弹窗推送数据：命中的订单、状态（1 为拦截）和拦截信息 JSON
 */
data class CommonDialogDmcResultMsg(
    @SerializedName("order_id") val orderId: String? = null,
    val status: Int = 0,
    val json: String? = null,
)
