/*
 * Checks that OmegaUtils.track adds the current order's fields from OrderStore.payParams to an
 * event, reading the attributes back from the line logged under "Omega". With an order present,
 * business_id, order_id, order_status, carlevel and source are added and override the caller's
 * map, so order_id "caller" gives way to "o-1". A prepay order reports source=1. With no order,
 * the event goes out with no attributes.
 */
package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OmegaUtilsTest {
    @After
    fun clearOrder() {
        // payParams is shared static state, so it is reset after each test.
        OrderStore.payParams = null
    }

    /** The attributes the Omega stand-in logged for the last event, which must be eventId. */
    private fun lastAttributes(eventId: String): Set<String> {
        val line = ShadowLog.getLogsForTag("Omega").last().msg
        assertTrue(line, line.startsWith("$eventId {"))
        // Turns "id {a=1, b=2}" into the set {a=1, b=2}; the empty filter makes "id {}" an empty
        // set instead of a set holding one blank entry.
        return line.substringAfter("{").removeSuffix("}").split(", ").filter { it.isNotEmpty() }.toSet()
    }

    @Test
    fun payEventCarriesTheCurrentOrdersFieldsAndPrepayReportsSourceOne() {
        OrderStore.payParams = UniversalPayParams().apply { bid = 260; oid = "o-1"; orderStatus = 3; carLevel = "600"; source = 4 }
        OmegaUtils.track(OmegaConstant.EventId.PAY_IT_CLICK, hashMapOf<String, Any>("order_id" to "caller", "pay_channel" to 150))
        assertEquals(
            setOf("business_id=260", "order_id=o-1", "order_status=3", "carlevel=600", "source=4", "pay_channel=150"),
            lastAttributes("kf_pay_payIt_ck"))
        OrderStore.payParams!!.isPrepay = true
        OmegaUtils.track(OmegaConstant.EventId.PAY_IT_CLICK)
        assertTrue("source=1" in lastAttributes("kf_pay_payIt_ck"))
    }

    @Test
    fun withoutAnOrderTheEventGoesOutAsGiven() {
        OmegaUtils.track(OmegaConstant.EventId.CASHIER_SHOW)
        assertEquals(emptySet<String>(), lastAttributes("fin_pay_xzyf_cashier_sw"))
    }
}
