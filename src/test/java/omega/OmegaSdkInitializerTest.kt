/*
 * Checks that application start-up, with no call from the test, initialises the tracker. It
 * expects a TrackerConfig init line with a masHost, the appId and the package name, plus a
 * separate line for the source_type parameter.
 */
package omega

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OmegaSdkInitializerTest {
    @Test
    fun startSetsUpTheTrackerWithHostsAndAppParams() {
        val sent = ShadowLog.getLogsForTag("TrackerConfig").map { it.msg }
        assertTrue(sent.toString(), sent.any {
            it.startsWith("init masHost=") && "appId=com.example.driver.fictitious" in it &&
                "packageName=com.peltelin.driver" in it
        })
        // The param line must match exactly, while the init line is checked only for its parts.
        assertTrue(sent.toString(), "param source_type=2" in sent)
    }
}
