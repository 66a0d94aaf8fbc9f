/*
 * Tests that each share-sheet click is logged under the TrackerProvider tag with its page,
 * including a null page, in click order. Other messages on that tag are filtered out.
 */
package share

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScreenshotShareTrackerTest {
    @Test
    fun reportsEachClickWithItsPage() {
        ScreenshotShareTracker.onWechatClick("order_detail")
        ScreenshotShareTracker.onCancelClick(null)
        assertEquals(
            listOf("kf_screenshot_share_wechat_ck {page=order_detail}", "kf_screenshot_share_cancel_ck {page=null}"),
            ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filter { it.startsWith("kf_screenshot") }
        )
    }
}
