/*
 * Tests two reporting helpers through their log output. OmegaReporter sends an event with one
 * parameter. TimeStat counts stops, averages their durations and logs both after each stop.
 */
package tracking

import org.junit.Assert.assertEquals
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
        // Moving startTime back 1 s and then 3 s gives stops of about 1000 and 3000 ms, so the
        // logged average is about 2000 ms.
        stat.startTime = System.currentTimeMillis() - 1000
        val first = stat.stop()
        stat.startTime = System.currentTimeMillis() - 3000
        val second = stat.stop()
        assertEquals((first + second) / 2, stat.averageTime)
        assertEquals(
            "decode: total operation: 2, process time: ${second}ms, avg time: ${stat.averageTime}ms",
            ShadowLog.getLogsForTag("TimeStat").map { it.msg }.last()
        )
    }
}
