/*
 * Tests that EventCodes.report logs the code as an eventid map under the EventReporter tag, once
 * for one call.
 */
package tf

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EventCodesTest {
    @Test
    fun reportsTheEventCode() {
        EventCodes.report(EventCodes.EVENT_CODE_101001)
        assertEquals(listOf("{eventid=101001}"), ShadowLog.getLogsForTag("EventReporter").map { it.msg })
    }
}
