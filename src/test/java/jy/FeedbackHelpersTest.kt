/*
 * Checks the feedback helpers. FeedbackDir must be "feedback" under the cache dir and already
 * exist. WebUtils.validateView passes only when the view's loaded URL is on a trusted host, and
 * isTrustedHost also accepts a host and path without a scheme. The test also covers size
 * formatting, toasts, and a JsonUtils round trip of nested maps and lists.
 */
package jy

import android.webkit.WebView
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theFeedbackDirIsMadeAtStart() {
        assertEquals(File(app.cacheDir, "feedback"), FeedbackDir.getDir())
        assertTrue(FeedbackDir.getDir().isDirectory)
    }

    @Test
    fun onlyPagesOfTrustedHostsPass() {
        val view = WebView(app)
        // A fresh view with no URL loaded fails validation.
        assertFalse(WebUtils.validateView(view))
        view.loadUrl("https://help.ride-main.example/feedback")
        assertTrue(WebUtils.validateView(view))
        // A host that only contains the trusted name as an inner label, ending in another domain,
        // must fail. A subdomain that ends with the trusted name passes.
        view.loadUrl("https://ride-main.example.evil.example/")
        assertFalse(WebUtils.validateView(view))
        assertTrue(WebUtils.isTrustedHost("render.alipay.com/p"))
        // Text with a space that cannot be parsed as a URL is rejected.
        assertFalse(WebUtils.isTrustedHost("https://exa mple/"))
    }

    @Test
    fun sizesAreFormattedAndToastsShown() {
        // Sizes under 1024 are plain bytes, and larger ones are divided by 1024 per unit with two
        // decimals. For example, 1536/1024 gives 1.50KB, and 9·1024³/4 gives 2.25GB.
        assertEquals(listOf("512B", "1.50KB", "5.00MB", "2.25GB"),
            listOf(512L, 1536L, 5L * 1024 * 1024, 9L * 1024 * 1024 * 1024 / 4).map { WebUtils.formatSize(it) })
        WebUtils.showToast("uploaded")
        assertEquals("uploaded", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mapsAndListsGoToJsonAndBack() {
        // For the maps to be equal, toMap must return Int 2, Double 1.5, and nested lists and maps
        // with mixed element types.
        val map = mapOf<String, Any>("name" to "a", "n" to 2, "tags" to listOf("x", 3), "sub" to mapOf<String, Any>("d" to 1.5))
        val text = JsonUtils.toJsonString(map)
        assertEquals(map, JsonUtils.toMap(JSONObject(text)))
        // Boolean values survive, both directly and inside lists.
        val flags = mapOf<String, Any>("on" to true, "tags" to listOf(false))
        assertEquals(flags, JsonUtils.toMap(JSONObject(JsonUtils.toJsonString(flags))))
        assertEquals("{}", JsonUtils.toJsonString(emptyMap()))
        // An empty map gives "{}", but null gives "".
        assertEquals("", JsonUtils.toJsonString(null))
    }
}
