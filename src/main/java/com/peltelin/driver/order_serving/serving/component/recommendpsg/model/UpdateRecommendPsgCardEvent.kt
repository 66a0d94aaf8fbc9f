package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

/**
 * 送驾卡片更新事件：priority 的卡片被收起后，推荐乘客卡片可以更新
 */
data class UpdateRecommendPsgCardEvent(val needUpdate: Boolean, val priority: Int)
