/*
 * Checks that OrderSelectorTracker reports order-hall events through the tracker log. A card
 * switch carries the session, order and module ids plus a fixed page name, and a refresh carries
 * no parameters.
 */
package vj

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OrderSelectorTrackerTest {
    @Test
    fun reportsHallEvents() {
        OrderSelectorTracker.trackCardSwitch("s1", "o9", 2)
        OrderSelectorTracker.trackRefresh()
        // Only hh_choose lines are kept, so other tracker output does not change the count.
        val sent = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filter { it.startsWith("hh_choose") }
        assertEquals(2, sent.size)
        assertEquals(
            mapOf("session_id" to "s1", "order_id" to "o9", "module" to "2", "page" to "选单大厅"),
            sent[0].removePrefix("hh_choose_order_card_sw {").removeSuffix("}").split(", ")
                .associate { it.substringBefore('=') to it.substringAfter('=') }
        )
        assertEquals("hh_choose_order_refresh_ck {}", sent[1])
    }
}
