/*
 * Sends a walk-navigation status event to Omega with a parameter map. The event name and page_id
 * depend on the entrance scene, and the STATUS constants are the values passed in the status
 * field.
 */
package yu

import com.didichuxing.omega.sdk.Omega

import java.util.HashMap

/**
 * 步行导航数据打点
 **/
object WalkNavigationTracker {

    /**
     * 定位失败埋点
     */
    const val STATUS_LOCATION_FAILED: Int = 0x01

    /**
     * 距离超过接口限制
     */
    const val STATUS_OVER_DISTANCE_LIMIT: Int = 0x02

    /**
     * 接口请求失败
     */
    const val STATUS_REQUEST_FAILED: Int = 0x03

    /**
     * 绘制直线距离
     */
    const val STATUS_RESULT_STRAIGHT_LINE: Int = 0x04

    /**
     * 正常绘制路线
     */
    const val STATUS_RESULT_CURVE: Int = 0x05

    /**
     * 接口请求成功无数据，绘制直线
     */
    const val STATUS_NO_RESULT: Int = 0x06

    /**
     * 上报步行导航状态，事件名和 page_id 由入口场景决定
     */
    fun track(orderId:String?,status:Int,entranceSence:String){
        val map = HashMap<String,Any>()
        // When orderId is null or blank, it is left out rather than sent empty.
        if (!orderId.isNullOrBlank()) {
            map["orderId"] = orderId
        }
        map["status"] = status

        // This is the default event name. on_trip and order_end replace it, while call_wait and
        // wait_pick keep it and add page_id. Any other scene sends it without page_id.
        var eventName = "map_walk_navigation_sw"
        when(entranceSence){
            "call_wait" -> {
                map["page_id"] = "callwait"
            }

            "wait_pick" -> {
                map["page_id"] = "pickwait"
            }

            "on_trip" -> {
                eventName = "map_dropoff_walk_navigation_sw"
            }

            "order_end" -> {
                eventName = "map_finish_walk_navigation_sw"

            }
        }

        Omega.trackEvent(eventName,map)
    }


}
