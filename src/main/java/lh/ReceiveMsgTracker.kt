/*
 * Sends one hh_receive_msg_sw tracking event with the incoming dispatch id, status and filter
 * flag, and adds the current dispatch id and status only when they are present.
 */
package lh

import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.tools.utils.TextUtil

object ReceiveMsgTracker {

    fun track(dispatchId: String?, dispatchStatus: Int?,
              isFilter: Int,
              currentDispatchId: String?, currentDispatchStatus: Int?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["dispatch_id"] = dispatchId
        map["dispatch_status"] = dispatchStatus
        map["is_filter"] = isFilter
        // An empty current id is left out of the map, while the incoming id and status are stored
        // even when null.
        if (!TextUtil.isEmpty(currentDispatchId)) {
            map["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            map["current_dispatch_status"] = currentDispatchStatus
        }
        TrackerProvider.getInstance().trackEvent("hh_receive_msg_sw", map)
    }

}
