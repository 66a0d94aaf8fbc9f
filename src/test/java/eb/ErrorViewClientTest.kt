/*
 * Drives a hybrid page's chrome client and web view client by hand and checks how the page
 * responds. It covers the progress indicator's visibility and value, the loading callbacks on the
 * delegate stored under WEB_DELEGATE, the white-screen check logged under the WhiteCheckUtil tag,
 * and the error events logged under the Omega tag. Each test builds its own page with hybridPage
 * and reaches the installed clients through Robolectric shadows.
 */
package eb

import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import com.didi.onehybrid.util.WhiteCheckUtil
import fusion.WEB_DELEGATE
import fusion.WHITE_CHECKER
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import qa.WebIndicator
import ra.HybridWebView
import webtest.hybridPage
import webtest.webRequest
import za.WebDelegate

@RunWith(RobolectricTestRunner::class)
class ErrorViewClientTest {
    @Test
    fun progressShowsTheIndicatorAndAFinishedLoadIsCheckedForAWhiteScreen() {
        val page = hybridPage("https://pages.example/blank")
        // The indicator is expected as the page's first child view, so the casts here rely on that
        // layout.
        val indicator = page.getChildAt(0) as WebIndicator
        val events = mutableListOf<String>()
        // The delegate only records callback names, so the assertion on events checks both how
        // many callbacks came and their order.
        page.putExtraData(WEB_DELEGATE, object : WebDelegate {
            override fun onLoadingStart() { events += "start" }
            override fun onLoadingFinish(view: HybridWebView?) { events += "finish" }
        })
        val chrome = shadowOf(page).webChromeClient

        // Partial progress shows the indicator with the same value and fires onLoadingStart once,
        // which accounts for the single "start" in events.
        chrome.onProgressChanged(page, 40)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(40, indicator.progress)
        // Loading a resource makes the client evaluate script that calls
        // whiteCheck.onDomContentLoaded() on the page side.
        shadowOf(page).webViewClient.onLoadResource(page, "https://pages.example/a.js")
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("whiteCheck.onDomContentLoaded()"))
        // Progress 100 is sent twice on purpose: each call hides and resets the indicator and
        // fires onLoadingFinish, which gives two "finish" entries but no second "start".
        chrome.onProgressChanged(page, 100)
        chrome.onProgressChanged(page, 100)
        assertEquals(View.GONE, indicator.visibility)
        assertEquals(0, indicator.progress)
        assertEquals(listOf("start", "finish", "finish"), events)

        // The white-screen check runs only after the main looper is idled for a second. The blank
        // page never reported its content as loaded, so one line naming the trigger and the URL is
        // logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("white screen on ON_PROGRESS_CHANGED: https://pages.example/blank"),
            ShadowLog.getLogsForTag("WhiteCheckUtil").map { it.msg })
    }

    @Test
    fun aPageThatLoadedItsContentIsNoWhiteScreen() {
        val page = hybridPage("https://pages.example/full")
        (page.getExtraData(WHITE_CHECKER) as WhiteCheckUtil).onDomContentLoaded()
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowLog.getLogsForTag("WhiteCheckUtil").isEmpty())
    }

    @Test
    fun httpAndConsoleErrorsAreReportedAndAFailedResourceHidesTheIndicator() {
        val page = hybridPage("https://pages.example/shop")
        val client = shadowOf(page).webViewClient
        // webRequest is called without a main-frame flag, yet the expected event shows
        // main_frame=true, together with the page URL, the request URL and the 502 status.
        client.onReceivedHttpError(page, webRequest("https://pages.example/api"),
            WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", emptyMap(), null))
        val chrome = shadowOf(page).webChromeClient
        chrome.onConsoleMessage(ConsoleMessage("boom", "https://pages.example/app.js", 12, ConsoleMessage.MessageLevel.ERROR))
        // Only the ERROR-level message is expected in the events; the LOG-level one is dropped.
        chrome.onConsoleMessage(ConsoleMessage("hello", "https://pages.example/app.js", 3, ConsoleMessage.MessageLevel.LOG))
        assertEquals(listOf(
            "tech_fusion_web_http_error {page=https://pages.example/shop, url=https://pages.example/api, status=502, main_frame=true}",
            "tech_fusion_web_console_error {page=https://pages.example/shop, message=boom, source=https://pages.example/app.js, line=12}"
        ), ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { it.startsWith("tech_fusion_web") })

        val indicator = page.getChildAt(0) as WebIndicator
        chrome.onProgressChanged(page, 30)
        // A failed sub-resource load, here a host lookup error with mainFrame false, still hides
        // an indicator that was showing at 30.
        client.onReceivedError(page, webRequest("https://pages.example/img.png", mainFrame = false), object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "no host"
        })
        assertEquals(View.GONE, indicator.visibility)
    }
}
