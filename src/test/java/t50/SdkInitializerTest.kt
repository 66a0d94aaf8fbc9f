/*
 * Tests the single Tracker log line, which records the committed key, mode, flags, timeout and
 * whether a listener was set. The test makes no call itself, so the line comes from initialization
 * that runs before it.
 */
package t50

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    @Test
    fun startCommitsTheConfiguredTracker() {
        assertEquals(
            listOf("commit key=64:99fb:: mode=1 flags=true,true,true,true global=true,true,true,true timeout=10000 listener=true"),
            ShadowLog.getLogsForTag("Tracker").map { it.msg }
        )
    }
}
