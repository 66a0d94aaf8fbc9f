/*
 * Checks the WeakNet helpers: uptimeMillis follows the uptime clock, logDebug and logError write
 * under the "WeakNet" tag, and logError keeps its throwable.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WeakNetTest {
    @Test
    fun logsUnderItsTagAndTimesWithTheUptimeClock() {
        val before = uptimeMillis()
        // Robolectric's clock advances by exactly the sleep, so the difference must be 250 with no
        // slack.
        SystemClock.sleep(250)
        assertEquals(250, uptimeMillis() - before)

        logDebug("rtt 120")
        logError("probe failed", IllegalStateException("timeout"))
        val lines = ShadowLog.getLogsForTag("WeakNet")
        assertEquals(listOf("rtt 120", "probe failed"), lines.map { it.msg })
        assertTrue(lines[1].throwable is IllegalStateException)
    }

    @Test
    fun aFunctionRunsAsARunnable() {
        var runs = 0
        // Two runs give two calls, so each run invokes the function again.
        val runnable: Runnable = FunctionRunnable { ++runs }
        runnable.run()
        runnable.run()
        assertEquals(2, runs)
    }
}
