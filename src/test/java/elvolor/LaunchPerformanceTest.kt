/*
 * Checks that starting the launcher activity produces exactly one launch report under the
 * LaunchMonitor tag.
 */
package elvolor

import com.peltelin.driver.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LaunchPerformanceTest {
    private fun reports() = ShadowLog.getLogsForTag("LaunchMonitor").map { it.msg }

    @Test
    fun theLaunchIsReportedOnceTheLauncherScreenShows() {
        // Nothing may be reported before the activity is built, so the single report below can
        // only come from showing the launch screen.
        assertEquals(emptyList<String>(), reports())
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val reports = reports()
        assertEquals(reports.toString(), 1, reports.size)
        // The report starts with the launch timings, beginning with application creation, and
        // names StartActivity as the launch page.
        assertTrue(reports[0], reports[0].startsWith("launch times={application_create="))
        assertTrue(reports[0], "pages={launch_page=StartActivity}" in reports[0])
    }
}
