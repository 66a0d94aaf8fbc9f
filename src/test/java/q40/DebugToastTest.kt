/*
 * Tests that DebugToast shows a toast only after initDebuggable has seen a debuggable app, and
 * only when the first argument is false. Before initialization, or with true, Robolectric's toast
 * shadow records nothing.
 */
package q40

import android.content.pm.ApplicationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugToastTest {
    @Test
    fun toastsOnlyInADebuggableBuildWhenNotAlive() {
        DebugToast.showToastIfDebug(false, "release")
        assertNull(ShadowToast.getLatestToast())

        val app = RuntimeEnvironment.getApplication()
        // Setting FLAG_DEBUGGABLE before initDebuggable makes the app count as a debug build.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        DebugToast.initDebuggable(app)
        DebugToast.showToastIfDebug(true, "alive")
        assertNull(ShadowToast.getLatestToast())
        DebugToast.showToastIfDebug(false, "debug")
        assertEquals("debug", ShadowToast.getTextOfLatestToast())
    }
}
