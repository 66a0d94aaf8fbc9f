/*
 * Tests Tools and AppUtil under Robolectric. Tools should expose the running application and
 * follow the top activity through its lifecycle. AppUtil's bring-to-front helpers are judged only
 * by the "BusinessLogger" log lines, where a failed attempt is logged as "bringActivityToFront
 * fail".
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Messages logged under the "BusinessLogger" tag, which is where bring-to-front failures and
     * logMessage output appear.
     */
    private fun loggedFailures() = ShadowLog.getLogsForTag("BusinessLogger").map { it.msg }

    @Test
    fun followsTheAppAndItsTopActivity() {
        assertSame(app, Tools.appContext)
        assertSame(app, Tools.app)
        assertEquals(app.packageName, Tools.packageName)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertSame(controller.get(), Tools.topActivity)
        // After pause and stop, topActivity is cleared, so it only follows an activity that is
        // still started.
        controller.pause().stop()
        assertNull(Tools.topActivity)
    }

    @Test
    fun bringsTheLauncherScreensTaskToTheFront() {
        // A StartActivity task exists, so bringing the app to the front succeeds and nothing
        // containing "fail" is logged.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        AppUtil.bringToFront()
        assertTrue(loggedFailures().none { it.contains("fail") })
    }

    @Test
    fun withoutAnActivityBringingToFrontIsLoggedAsFailed() {
        // No activity was started in this test, so the attempt fails and the failure is logged.
        AppUtil.bringToFront()
        assertTrue(loggedFailures().contains("bringActivityToFront fail"))
    }

    @Test
    fun aForegroundAppIsLeftAlone() {
        // Before any process list is set, the call logs nothing, so the app is treated as being in
        // the foreground.
        AppUtil.bringToFrontIfBackground()
        assertTrue(loggedFailures().isEmpty())
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reporting this package with cached importance marks the app as in the background, so the
        // next call tries to bring it forward. With no activity, it logs exactly one failure.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        AppUtil.bringToFrontIfBackground()
        assertEquals(listOf("bringActivityToFront fail"), loggedFailures())
    }

    @Test
    fun logMessageKeepsTheException() {
        val error = IllegalStateException("boom")
        Tools.logMessage("AppUtil failed", error)
        // The exception passed to logMessage is attached to the log entry itself, not only turned
        // into text.
        assertSame(error, ShadowLog.getLogsForTag("BusinessLogger").single().throwable)
    }
}
