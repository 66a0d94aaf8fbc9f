/*
 * Checks that LoggingWebViewClient logs one line for each page start and each page finish under
 * its own class name tag. Each line has the form "onPageStarted, url===" or "onPageFinished,
 * url===" followed by the URL. The callbacks are called directly, so exactly these two lines are
 * expected.
 */
package jz

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggingWebViewClientTest {
    @Test
    fun logsEachPageStartAndFinish() {
        val view = WebView(RuntimeEnvironment.getApplication())
        val client = LoggingWebViewClient()
        view.webViewClient = client
        client.onPageStarted(view, "https://pages.example/face", null)
        client.onPageFinished(view, "https://pages.example/face")
        assertEquals(listOf("onPageStarted, url===https://pages.example/face", "onPageFinished, url===https://pages.example/face"),
            ShadowLog.getLogsForTag("LoggingWebViewClient").map { it.msg })
    }
}
