/*
 * Drives a load-progress indicator for a hybrid web view, forwards HTTP errors and console
 * messages to an error reporter, and runs a one-time white-screen check after the first full load.
 * Progress below 100 shows and advances the indicator and signals loading start to a delegate
 * stored as extra data on the view. At 100 the indicator is hidden and reset, and loading finish
 * is signalled. The isChecked flag makes sure only the first full load schedules the delayed
 * check.
 */
package eb

import ac.ErrorReporter
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import bb.BaseWebViewClient
import bc.Logger
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import qa.WebIndicator
import ra.HybridWebView
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import wa.ErrorResponse
import wa.ResourceError
import wa.ResourceRequest
import xb.ThreadUtil
import za.WebDelegate

open class ErrorViewClient(
    private val webView: HybridWebView?,
    private val webIndicator: WebIndicator,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : BaseWebViewClient() {

    /**
     * Used only for the progress debug log.
     */
    private val TAG = "ErrorViewItem"
    /**
     * compareAndSet on this flag keeps the check one-shot per client, even if progress callbacks
     * arrive on different threads.
     */
    private val isChecked = AtomicBoolean(false)

    override fun onReceivedResourceError(
        view: HybridWebView?,
        request: ResourceRequest,
        error: ResourceError
    ) {
        Logger.log("${javaClass.name}  onReceivedError ${request.url}")
        // Any failing resource hides the indicator, including sub-resources.
        webIndicator.visibility = View.GONE

        // Sub-resource failures stop here, so base error handling only reacts to main-frame
        // failures.
        if (request.isForMainFrame) {
            super.onReceivedResourceError(view, request, error)
        }
    }

    override fun onHttpError(
        view: HybridWebView?,
        request: ResourceRequest,
        errorResponse: ErrorResponse
    ) {
        // Reporting failures are caught and printed so the base onHttpError still runs.
        try {
            view?.let {
                ErrorReporter.reportHttpError(it, request, errorResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onHttpError(view, request, errorResponse)
    }

    override fun onConsoleMessage(message: IConsoleMessage?): Boolean {
        try {
            // Reports against the constructor's webView rather than a view argument; nothing is
            // reported if either is null.
            if (message != null && webView != null) {
                ErrorReporter.reportConsoleMessage(webView, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onConsoleMessage(message)
    }

    override fun onLoadResource(view: HybridWebView?, url: String?) {
        // Runs for every loaded resource, so the listener script is injected again on each call.
        Logger.debug("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        // Notifies the page's whiteCheck bridge once the DOM content has loaded
        view?.bridgeInvoker?.executeJavascript("javascript:function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }if (document.readyState === 'complete') { onExportPageLoaded(); } else { document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }")
        super.onLoadResource(view, url)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onProgressChanged(view: HybridWebView?, newProgress: Int) {
        // When no delegate is attached, the loading callbacks are skipped.
        val webDelegate = (view?.getExtraData("webDelegate") as? WebDelegate)
        // For example, progress 40 shows the indicator at 40; only exactly 100 or more takes the
        // finish branch.
        if (newProgress < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.setProgress(newProgress)
            webDelegate?.onLoadingStart()
            Logger.debug(TAG, "onProgressChanged $newProgress")
        } else {
            webIndicator.visibility = View.GONE
            webIndicator.reset()
            webDelegate?.onLoadingFinish(view)

            // Runs the white-screen check once, one second after the first full load
            if (isChecked.compareAndSet(false, true) && view != null) {
                // Captured when the load completes, before the one-second delay.
                val originalUrl = view.originalUrl
                ThreadUtil.instance.schedule({
                    // The checker is looked up when the task runs; if none is attached, util is
                    // null and the check is skipped.
                    val util = view.getExtraData("whiteChecker") as? WhiteCheckUtil
                    Logger.debug("WhiteCheckUtil", util.toString())
                    util?.check(
                        view,
                        WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED,
                        originalUrl,
                        fusionRuntimeInfo
                    )
                }, 1000L, TimeUnit.MILLISECONDS)
            }
        }
        super.onProgressChanged(view, newProgress)
    }
}
