/*
 * Checks that HomeMsgJumper.jump starts BrowserActivity with the message's URL. The test then
 * builds that activity from the recorded intent. Its content view's first child must be a
 * FusionWebView that has loaded the URL and has JsCallHandler's JavaScript interface registered
 * under its alias.
 */
package jump

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.business.api.BrowserActivity
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.hybrid.view.JsCallHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeMsgJumperTest {
    @Test
    fun aTappedMessageOpensItsLinkInAPageCarryingTheBridge() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        HomeMsgJumper.jump(home, HomeMsg(mUrl = "https://pages.example/notice"), 0)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        // Robolectric records started intents without launching them, so the page is built here
        // from the recorded intent.
        val page = Robolectric.buildActivity(BrowserActivity::class.java, started).setup().get()
        val web = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FusionWebView
        assertEquals("https://pages.example/notice", shadowOf(web).lastLoadedUrl)
        assertNotNull(shadowOf(web).getJavascriptInterface(JsCallHandler.JsCallHandlerAlias))
    }
}
