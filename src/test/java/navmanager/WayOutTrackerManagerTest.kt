/*
 * Checks WayOutTrackerManager, which times one reroute request from onTrigger to onResult and
 * reports it as one event logged under the Omega tag, named eventName.
 */
package navmanager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WayOutTrackerManagerTest {
    @Test
    fun oneRerouteRequestIsTimedAndReported() {
        val tracker = WayOutTrackerManager()
        tracker.onTrigger(4)
        // The 5 ms sleep ensures a measurable gap, so diff_time must be at least 5 and must equal
        // receiveTime minus triggerTime.
        Thread.sleep(5)
        tracker.onResult("r-1", false, "timeout")
        assertTrue(tracker.diffTime >= 5)
        assertEquals(tracker.receiveTime - tracker.triggerTime, tracker.diffTime)
        val event = ShadowLog.getLogsForTag("Omega").single().msg
        assertTrue(event, event.startsWith(WayOutTrackerManager.eventName + " "))
        // The event carries the trigger index, the route id, the result written as 0 for false,
        // the code and the measured diff.
        for (part in listOf("idx=4", "routid=r-1", "result=0", "code=timeout", "diff_time=${tracker.diffTime}")) {
            assertTrue(event, part in event)
        }
    }
}
