/*
 * Checks that Robolectric's application start-up writes exactly one V_INFO log line with the
 * version and build_app_type. The test calls nothing itself, so the line must come from start-up.
 */
package n5

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VersionLoggerTest {
    @Test
    fun appStartLogsTheVersionLine() {
        val lines = ShadowLog.getLogsForTag("V_INFO").map { it.msg }
        assertEquals(listOf("v1:0.0.557 build_app_type:driver"), lines)
    }
}
