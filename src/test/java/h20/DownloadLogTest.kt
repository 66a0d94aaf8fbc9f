/*
 * Checks that DownloadLog forwards messages and throwables to the logger given to initLogger, that
 * it stays silent with a null logger, and that logMessage sends a tracking event under the Omega
 * tag. The installed logger is global, so each test sets it before relying on it.
 */
package h20

import com.didichuxing.pkg.download.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DownloadLogTest {
    @Test
    fun logGoesToTheInstalledLogger() {
        val got = mutableListOf<Pair<String, Throwable?>>()
        DownloadLog.initLogger(object : Logger {
            // The throwable is kept by reference, so the same-instance check below shows it is
            // passed through unwrapped.
            override fun log(msg: String, throwable: Throwable?) {
                got += msg to throwable
            }
        })
        val error = IllegalStateException("disk full")
        DownloadLog.log("unzip failed", error)
        assertEquals("unzip failed", got.single().first)
        assertSame(error, got.single().second)
    }

    @Test
    fun withNoLoggerGivenLogIsSilent() {
        // A null logger makes log a no-op: nothing is written to the platform log either.
        DownloadLog.initLogger(null)
        DownloadLog.log("dropped", RuntimeException())
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("dropped") })
    }

    @Test
    fun logMessageIsSentAsATrackEvent() {
        DownloadLog.logMessage("pkg a ready")
        val event = ShadowLog.getLogsForTag("Omega").single().msg
        // The event starts with DownloadTrack.EVENT_ID and carries the message as log= together
        // with type=2.
        assertTrue(event, event.startsWith(DownloadTrack.EVENT_ID))
        assertTrue(event, event.contains("log=pkg a ready") && event.contains("type=2"))
    }
}
