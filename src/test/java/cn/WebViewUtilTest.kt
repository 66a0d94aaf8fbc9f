/*
 * Checks the teardown of a hybrid page. destroyFusionWebView pauses media through a script and
 * removes the view from its parent. It also clears the view's own children, destroys it, drops the
 * JS bridge interface, and returns true. Given null, it returns false.
 */
package cn

import android.widget.FrameLayout
import com.didi.sdk.foundation.hybrid.view.JsCallHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webtest.hybridPage

@RunWith(RobolectricTestRunner::class)
class WebViewUtilTest {
    @Test
    fun aHybridPageIsPausedDetachedDestroyedAndReleased() {
        val page = hybridPage("https://pages.example/video")
        val parent = FrameLayout(page.context).apply { addView(page) }

        assertTrue(WebViewUtil.destroyFusionWebView(page))
        // The media pause is sent as a loaded URL, so the last loaded URL contains the pause call.
        assertTrue(shadowOf(page).lastLoadedUrl.contains("av.pause()"))
        assertEquals(0, parent.childCount)
        assertEquals(0, page.childCount)
        assertTrue(shadowOf(page).wasDestroyCalled())
        assertNull(shadowOf(page).getJavascriptInterface(JsCallHandler.JsCallHandlerAlias))
        assertFalse(WebViewUtil.destroyFusionWebView(null))
    }
}
