/*
 * Checks that Apollo toggle lookups and Apollo errors and logs end up as messages under the
 * "TrackerProvider" log tag, read back through Robolectric's ShadowLog.
 */
package zalvavan

import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import common.ApolloUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import q40.ApolloConfig

@RunWith(RobolectricTestRunner::class)
class ZalvaVanReporterTest {
    /**
     * Only Apollo error, empty Apollo log and tracks_open toggle messages are kept, so other
     * output under the same tag does not change the counts below.
     */
    private fun sent() = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }
        .filter { it.startsWith("apollo_error") || it == "apollo_log {}" || "toggle=tracks_open" in it }

    @Test
    fun toggleLookupsAndErrorsReachAnalytics() {
        // The order of these two calls fixes the order of the events: the toggle lookup comes
        // first, then the error for the lookup with an empty name.
        ApolloConfig.isExemptDistractionEnabled()
        ApolloUtil.isToggleOn("")
        val sent = sent()
        assertEquals(sent.toString(), 2, sent.size)
        assertTrue(sent[0], sent[0].startsWith("apollo_log {") && "toggle=tracks_open_exempt_distraction" in sent[0])
        assertEquals("apollo_error {empty_toggle_name=toggle looked up without a name}", sent[1])
    }

    @Test
    fun anErrorWithoutMessageIsDroppedAndALogWithoutInfoIsSentEmpty() {
        // An error with a null message gives no event. A log with null info is still sent, as
        // "apollo_log {}", so the list holds only that one entry.
        ZalvaVanReporter.reportError(ApolloErrorLog("code", null))
        ZalvaVanReporter.reportLog(ApolloLog(null))
        assertEquals(listOf("apollo_log {}"), sent())
    }
}
