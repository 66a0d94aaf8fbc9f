package webtest

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.container.FusionWebView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sets an Apollo toggle in the app's preferences, as the config would deliver it. */
fun setToggle(name: String, params: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences("apollo", Context.MODE_PRIVATE).edit()
        .putString(name, """{"allow":true,"params":$params}""").commit()
}

/** A hybrid web view on a started page, showing url. */
fun hybridPage(url: String): FusionWebView =
    FusionWebView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).apply { loadUrl(url) }

/** A request the platform hands a WebViewClient. */
fun webRequest(url: String, method: String = "GET", mainFrame: Boolean = true) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = method
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** Runs the main thread's tasks until done() holds, while background work goes on (5 s at most). */
fun idleMainUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
