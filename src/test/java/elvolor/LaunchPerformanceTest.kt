package elvolor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LaunchPerformanceTest {
    @Test
    fun startReportsTheLaunch() {
        val reports = ShadowLog.getLogsForTag("LaunchMonitor").map { it.msg }
        assertEquals(reports.toString(), 1, reports.size)
        assertTrue(reports[0], reports[0].startsWith("launch times={application_create="))
    }
}
