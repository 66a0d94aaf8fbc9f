/*
 * Checks that a screenshot is reported only while the watermark is shown. A screenshot is
 * simulated by notifying a change on a media image URI and then draining the main looper. Reports
 * are read back from the "Omega" log. With the toggle on, the shots before show and after hide are
 * ignored, and the repeated shot of image 7 counts once. That leaves a single event carrying the
 * short code, a ten-digit time and the activity's class name.
 */
package com.didiglobal.watermark.lifecycle

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didiglobal.watermark.model.WatermarkResponse
import com.didiglobal.watermark.view.WatermarkViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import webtest.setToggle

@RunWith(RobolectricTestRunner::class)
class ScreenShotObserverTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun screenshot(id: Int) {
        activity.contentResolver.notifyChange(Uri.parse("content://media/external/images/media/$id"), null)
        // The change is expected to be delivered through the main looper, so idling it lets the
        // observer react before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun reported() = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { it.startsWith("tech_watermark_takescreen_en") }

    @Test
    fun aScreenshotWhileTheWatermarkShowsIsReportedOnce() {
        setToggle("driver_watermark_enable", "{}")
        screenshot(6)
        WatermarkViewManager.show(activity, WatermarkResponse(WatermarkResponse.Data("K7Q2")))
        screenshot(7)
        screenshot(7)
        WatermarkViewManager.hide(activity)
        screenshot(8)

        val events = reported()
        assertEquals(1, events.size)
        // page_id is the simple name of the activity class, FragmentActivity here.
        assertTrue(events[0], Regex("tech_watermark_takescreen_en \\{short_code=K7Q2, operation_time=\\d{10}, page_id=FragmentActivity}")
            .matches(events[0]))
    }
}
