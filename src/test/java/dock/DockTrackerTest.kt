/*
 * Calls DockTracker's click and switch events and compares the lines logged under the
 * "TrackerProvider" tag with the expected event names and parameter maps.
 */
package dock

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DockTrackerTest {
    @Test
    fun sendsClickAndSwitchEvents() {
        DockTracker.trackClick("home", "open", "full")
        DockTracker.trackSwitch("home", "closed", "none")
        // Each line is the event name followed by its parameters in page, dock_status,
        // dock_status_sub order. The filter drops any other events logged under the same tag.
        assertEquals(
            listOf(
                "hh_dri_dock_ck {page=home, dock_status=open, dock_status_sub=full}",
                "hh_dri_dock_sw {page=home, dock_status=closed, dock_status_sub=none}"
            ),
            ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filter { it.startsWith("hh_dri_dock") }
        )
    }
}
