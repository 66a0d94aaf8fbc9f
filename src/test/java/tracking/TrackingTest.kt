package tracking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    @Test
    fun omegaReporterSendsTheEventWithItsParam() {
        OmegaReporter.trackEvent("map_route_sw", "platform", OmegaReporter.PLATFORM)
        assertEquals(listOf("map_route_sw {platform=android}"), ShadowLog.getLogsForTag("Omega").map { it.msg })
    }

    @Test
    fun timeStatLogsTheCountAndAverageOfEachStop() {
        val stat = TimeStat("decode")
        stat.start()
        stat.stop()
        stat.startTime = System.currentTimeMillis() - 1000
        val last = stat.stop()
        assertTrue(last >= 1000)
        assertEquals((stat.totalTime / 2), stat.averageTime)
        val lines = ShadowLog.getLogsForTag("TimeStat").map { it.msg }
        assertEquals(2, lines.size)
        assertTrue(lines[1], lines[1].startsWith("decode: total operation: 2, process time: $last") &&
            lines[1].endsWith("avg time: ${stat.averageTime}ms"))
    }
}
