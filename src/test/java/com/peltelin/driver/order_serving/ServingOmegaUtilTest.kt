/*
 * Checks the tracking events that ServingOmegaUtil sends by reading them back from Robolectric's
 * log under the TrackerProvider tag. It also checks that the trip-finish card event takes
 * business_id and carlevel from the business_info preferences.
 */
package com.peltelin.driver.order_serving

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ServingOmegaUtilTest {
    /**
     * Lines that start with apollo_log are dropped, so the list keeps only tracked events in the
     * order they were sent, and the index positions below depend on that order.
     */
    private fun sent() = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filterNot { it.startsWith("apollo_log") }

    @Test
    fun servingEventsCarryTheirOrderAndTheDriversBusiness() {
        // commit writes synchronously, so the card event sent below can already read business id
        // 260 and car level "600".
        RuntimeEnvironment.getApplication().getSharedPreferences("business_info", Context.MODE_PRIVATE).edit()
            .putInt("business_id", 260).putString("car_level", "600").commit()

        ServingOmegaUtil.reportOrderCancelType4("o1")
        ServingOmegaUtil.trackTripFinishBlackCardShow("trip_end", "o1")
        ServingOmegaUtil.trackDrunkConfirmCardShow(null)
        ServingOmegaUtil.trackCommentMoreClick(null)
        ServingOmegaUtil.trackNavCardCloseClick()

        val events = sent()
        assertEquals("tech_order_cancel {oid=o1, type=4}", events[0])
        assertEquals(
            mapOf("page" to "trip_end", "business_id" to "260", "order_id" to "o1", "carlevel" to "600"),
            events[1].substringAfter("hh_tripfinish_blackcard_sw {").removeSuffix("}").split(", ").associate { it.substringBefore('=') to it.substringAfter('=') },
        )
        // With null arguments, the drunk card event carries no parameters, while the comment-more
        // click still sends bt_txt with an empty value.
        assertEquals(
            listOf("hh_secur_pas_drunk_confirm_card_sw {}", "hh_tripfinish_comt_more_ck {bt_txt=}", "hh_trip_navcardclose_ck {}"),
            events.drop(2),
        )
    }
}
