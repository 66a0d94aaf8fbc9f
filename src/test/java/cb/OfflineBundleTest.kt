/*
 * Checks that a hybrid page's WebViewClient answers GET requests from files in the offline package
 * cache once the hybrid_offline_bundle toggle is set. Every URL the client looks at is recorded as
 * cached or uncached in the engine's shared runtime info. Files are stored under the cache
 * directory by host and path. When a request is matched, its query string is ignored and its
 * percent escapes are decoded. Because the runtime info is shared across tests, the checks use
 * containsAll rather than exact lists.
 */
package cb

import org.robolectric.RuntimeEnvironment
import com.didi.onehybrid.FusionEngine
import j20.PkgFiles
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webtest.hybridPage
import webtest.setToggle
import webtest.webRequest

@RunWith(RobolectricTestRunner::class)
class OfflineBundleTest {
    private val runtimeInfo = FusionEngine.getInstance().runtimeInfo

    /**
     * Writes a file at host/path under the package cache directory, creating the parent folders
     * first.
     */
    private fun pack(path: String, text: String) =
        File(PkgFiles.getCacheDir(RuntimeEnvironment.getApplication()), path).apply { parentFile!!.mkdirs(); writeText(text) }

    @Test
    fun thePageGetsResourcesFromOfflinePackagesAndTheyAreRecordedCached() {
        setToggle("hybrid_offline_bundle", "{}")
        pack("pages.example/app/main.js", "run()")
        pack("pages.example/app/my page.html", "<p>hi</p>")
        val page = hybridPage("https://pages.example/app/")
        val client = shadowOf(page).webViewClient

        // The ?v=2 query is not part of the file path, yet main.js is still found and served.
        val script = client.shouldInterceptRequest(page, webRequest("https://pages.example/app/main.js?v=2"))!!
        // The MIME type comes from the file extension, the encoding is UTF-8, and the response
        // carries the header fusion_source=offline.
        assertEquals("application/x-javascript", script.mimeType)
        assertEquals("UTF-8", script.encoding)
        assertEquals("offline", script.responseHeaders["fusion_source"])
        assertEquals("run()", script.data.reader().readText())
        // my%20page.html matches the file whose name contains a real space.
        val html = client.shouldInterceptRequest(page, webRequest("https://pages.example/app/my%20page.html"))!!
        assertEquals("text/html", html.mimeType)
        assertEquals("<p>hi</p>", html.data.reader().readText())
        assertTrue(runtimeInfo.cachedUrls.containsAll(listOf("https://pages.example/app/main.js?v=2", "https://pages.example/app/my%20page.html")))
    }

    @Test
    fun nothingIsServedForOtherRequestsOrWhileTheSwitchIsOff() {
        pack("pages.example/off/main.css", "p{}")
        val page = hybridPage("https://pages.example/off/")
        val client = shadowOf(page).webViewClient
        // While the toggle is not set, even a file that exists is not served.
        assertNull(client.shouldInterceptRequest(page, webRequest("https://pages.example/off/main.css")))

        setToggle("hybrid_offline_bundle", "{}")
        // A POST request and a missing file both give null, which leaves the request to the
        // WebView. Method matching ignores case, as the lowercase get that follows shows.
        assertNull(client.shouldInterceptRequest(page, webRequest("https://pages.example/off/main.css", method = "POST")))
        assertNull(client.shouldInterceptRequest(page, webRequest("https://pages.example/off/missing.css")))
        assertEquals("text/css", client.shouldInterceptRequest(page, webRequest("https://pages.example/off/main.css", method = "get"))!!.mimeType)
        // The URLs that received nothing are recorded as uncached.
        assertTrue(runtimeInfo.uncachedUrls.containsAll(listOf("https://pages.example/off/main.css", "https://pages.example/off/missing.css")))
    }
}
