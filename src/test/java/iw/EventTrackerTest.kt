/*
 * Checks that EventTracker.track logs one line under the "Omega" tag: the event name, a space,
 * then the params map's toString form.
 */
package iw

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    @Test
    fun sendsTheEventWithItsParams() {
        EventTracker.track("speech_wake_sw", mapOf("scene" to "home"))
        assertEquals(listOf("speech_wake_sw {scene=home}"), ShadowLog.getLogsForTag("Omega").map { it.msg })
    }
}
