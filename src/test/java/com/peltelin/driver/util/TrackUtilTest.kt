/*
 * Checks TrackUtil's events as logged under TrackerProvider, with apollo_log lines removed. It
 * covers named events with their parameters, an empty result code sent as -1, and an empty page
 * type and order id when no order is being served.
 */
package com.peltelin.driver.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TrackUtilTest {
    private fun sent() = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filterNot { it.startsWith("apollo_log") }

    @Test
    fun sendsNamedEventsWithTheirParameters() {
        TrackUtil.reportHomeIconClick("scan")
        TrackUtil.reportCancelOrderRuleClick()
        assertEquals(listOf("hh_home_icon_ck {icon_txt=scan}", "hh_cancel_order_rule_ck {}"), sent())
    }

    @Test
    fun anEmptyCodeIsSentAsMinusOne() {
        // The empty code string is reported as code=-1.
        TrackUtil.reportDriverServiceRequestResult("getOrder", "")
        assertEquals("hh_driver_common_service_request_result_en {code=-1, method=getOrder}", sent().single())
    }

    @Test
    fun withNoServedOrderThePageAndOrderIdAreEmpty() {
        // With no current order, the page type is an empty string and the confirm click sends an
        // empty order_id.
        assertEquals("", TrackUtil.getOrderPageType())
        TrackUtil.reportSerialOrderConfirmClick(1)
        assertEquals(listOf("hh_serial_order_card_confirm_ck {pull_type=1, order_id=}"), sent())
    }
}
