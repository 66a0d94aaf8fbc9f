/*
 * Checks that HawaiiLogger writes under the hawaii tag, prefixing single messages with the calling
 * thread's name in brackets and joining tag and message with a space.
 */
package hawaii

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HawaiiLoggerTest {
    @Test
    fun writesThreadTaggedAndTaggedLines() {
        HawaiiLogger.log("route ready")
        HawaiiLogger.log("navi", "start")
        assertEquals(
            listOf("[${Thread.currentThread().name}] route ready", "navi start"),
            ShadowLog.getLogsForTag("hawaii").map { it.msg }
        )
    }
}
