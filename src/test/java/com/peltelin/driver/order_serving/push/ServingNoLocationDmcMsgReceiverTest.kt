/*
 * Feeds DMC push payloads through PushRecvDataManager and checks that the no-location receiver
 * tracks one event carrying the payload's oid and order_status, and nothing for a payload without
 * data.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ServingNoLocationDmcMsgReceiverTest {
    @Test
    fun aNoLocationPushIsTrackedWithItsOrderAndStatusAndOneWithoutDataIsDropped() {
        val push = PushRecvDataManager.getInstance()
        push.onReceive(MsgType.DMC.value, """{"type":991005,"data":{"oid":"o1","order_status":4}}""".toByteArray())
        // This payload has the same type but no data object, so it must produce no event and leave
        // exactly one entry in the list.
        push.onReceive(MsgType.DMC.value, """{"type":991005}""".toByteArray())
        val sent = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filter { it.startsWith("hh_tech_serving_no_location") }
        assertEquals(listOf("hh_tech_serving_no_location_push_resp_ck {oid=o1, order_status=4}"), sent)
    }
}
