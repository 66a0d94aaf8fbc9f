/*
 * Both functions keep no state and are static for Java callers. Each builds one map keyed by field
 * name, with the page's current URL under "page", and sends it as a single Omega event named by
 * one of the two constants below.
 */
package ac

import android.webkit.ConsoleMessage
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didichuxing.omega.sdk.Omega
import ra.HybridWebView
import wa.ErrorResponse
import wa.ResourceRequest

/** Reports a hybrid page's failed resource loads and its console errors to Omega. */
object ErrorReporter {
    const val EVENT_HTTP_ERROR = "tech_fusion_web_http_error"
    const val EVENT_CONSOLE_ERROR = "tech_fusion_web_console_error"

    @JvmStatic
    fun reportHttpError(view: HybridWebView, request: ResourceRequest, errorResponse: ErrorResponse) {
        // request.url may be null, so "url" can hold a null value; main_frame separates a page's
        // own load from its subresources.
        Omega.trackEvent(EVENT_HTTP_ERROR, mapOf("page" to view.url, "url" to request.url?.toString(),
            "status" to errorResponse.statusCode, "main_frame" to request.isForMainFrame))
    }

    /** Only messages of level ERROR are reported. */
    @JvmStatic
    fun reportConsoleMessage(view: HybridWebView, message: IConsoleMessage) {
        if (message.messageLevel() != ConsoleMessage.MessageLevel.ERROR) return
        Omega.trackEvent(EVENT_CONSOLE_ERROR, mapOf("page" to view.url, "message" to message.message(),
            "source" to message.sourceId(), "line" to message.lineNumber()))
    }
}
