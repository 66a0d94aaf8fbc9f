/*
 * Handles message type 991005 by logging it and recording a tracking event with the message's oid
 * and order status; a message with no data is logged but not tracked.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.TrackerProvider
import qg.DmcMsgReceiver
import rg.DmcMsg

class ServingNoLocationDmcMsgReceiver : DmcMsgReceiver<ServingNoLocationMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }

    override fun onReceived(dmcMsg: DmcMsg<ServingNoLocationMsg>) {
        BusinessLogger.getInstance().log("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        // Only the tracking step needs the payload.
        val data = dmcMsg.data ?: return
        TrackerProvider.getInstance()
            .track("hh_tech_serving_no_location_push_resp_ck", mapOf(
                "oid" to data.oid,
                "order_status" to data.orderStatus,
            ))
    }
}
