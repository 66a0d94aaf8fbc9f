package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/**
 * 送驾中无定位推送数据
 */
data class ServingNoLocationMsg(
    val oid: String? = null,
    @SerializedName("order_status") val orderStatus: Int = 0,
)
