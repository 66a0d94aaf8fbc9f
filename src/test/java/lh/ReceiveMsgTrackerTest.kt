/*
 * Checks that ReceiveMsgTracker.track sends "hh_receive_msg_sw" with dispatch_id, dispatch_status
 * and is_filter on every call. The current_dispatch_id and current_dispatch_status keys are added
 * only when a current dispatch is given, as in the second call with "d0" and 3; the first call
 * passes "" and null and gets neither key.
 */
package lh

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ReceiveMsgTrackerTest {
    @Test
    fun theCurrentDispatchIsReportedOnlyWhenThereIsOne() {
        ReceiveMsgTracker.track("d1", 2, 1, "", null)
        ReceiveMsgTracker.track("d2", null, 0, "d0", 3)
        val sent = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filter { it.startsWith("hh_receive_msg_sw") }
        // Turns each logged map's toString form, "{k=v, k2=v2}", into its set of keys.
        val keys = sent.map { msg -> msg.substringAfter("{").removeSuffix("}").split(", ").map { it.substringBefore("=") }.toSet() }
        val always = setOf("dispatch_id", "dispatch_status", "is_filter")
        assertEquals(listOf(always, always + setOf("current_dispatch_id", "current_dispatch_status")), keys)
    }
}
