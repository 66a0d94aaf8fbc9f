/*
 * Exercises the JsCallHandler that hybridPage registers on a web view under
 * JsCallHandler.JsCallHandlerAlias. Each bridge call takes a JSON payload and a callback name, and
 * its answer is evaluated on the page as javascript:callback(json);. The tests therefore idle the
 * main looper until lastEvaluatedJavascript is set and parse the argument with reply. In the
 * replies checked here, code 1000 comes with success and 1001 with refusal or a missing payload.
 * The cases cover a share intent, the host allow-list from the hybrid_white_list toggle, and
 * saving images from data URIs, file paths and links into the activity's Pictures folder.
 */
package com.didi.sdk.foundation.hybrid.view

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.container.FusionWebView
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webtest.hybridPage
import webtest.idleMainUntil
import webtest.setToggle

@RunWith(RobolectricTestRunner::class)
class JsCallHandlerTest {
    /**
     * Pairs the page with the handler object registered on it, so tests can call bridge methods
     * directly as the page's script would.
     */
    private fun bridgeOf(url: String) = hybridPage(url).let { it to shadowOf(it).getJavascriptInterface(JsCallHandler.JsCallHandlerAlias) as JsCallHandler }

    /** The reply the page's callback got, as JSON. */
    private fun reply(script: String, callback: String) = JSONObject(script.removePrefix("javascript:$callback(").removeSuffix(");"))

    @Test
    fun thePageSharesToWeChatAndHearsTheResult() {
        // Registers an activity in package com.tencent.mm that accepts ACTION_SEND with
        // text/plain, so a share intent aimed at that package resolves.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.ShareImgUI")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        }
        val (page, bridge) = bridgeOf("https://pages.example/invite")
        // The payload's title and url end up joined by a newline in EXTRA_TEXT, as the last
        // assertion shows.
        bridge.shareWeixinAppmsg("""{"title":"Join","url":"https://pages.example/j"}""", "onShared")
        idleMainUntil { shadowOf(page).lastEvaluatedJavascript != null }

        assertEquals(1000, reply(shadowOf(page).lastEvaluatedJavascript, "onShared").getInt("code"))
        // The share is started from the page's activity and is limited to the com.tencent.mm
        // package.
        val shared = shadowOf(page.activity!!).nextStartedActivity
        assertEquals("com.tencent.mm", shared.`package`)
        assertEquals("Join\nhttps://pages.example/j", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUntrustedPageIsRefusedAndAMissingPayloadAnsweredAsFailedEvenWithoutAnActivity() {
        // With the allow-list set to pages.example, a page on elsewhere.example gets no answer at
        // all to callWXShare or saveImage: nothing is evaluated.
        setToggle("hybrid_white_list", """{"hosts":"pages.example"}""")
        val (strange, strangeBridge) = bridgeOf("https://elsewhere.example/")
        strangeBridge.callWXShare("""{"title":"x"}""", "cb")
        strangeBridge.saveImage("""{"image":"data:image/png;base64,AAAA"}""", "cb")
        assertNull(shadowOf(strange).lastEvaluatedJavascript)

        // Built on the application context, so the page has no activity; m.pages.example is
        // accepted under the pages.example entry, and weixin_appmsg with a null payload is still
        // answered, with 1001.
        val page = FusionWebView(RuntimeEnvironment.getApplication()).apply { loadUrl("https://m.pages.example/") }
        (shadowOf(page).getJavascriptInterface(JsCallHandler.JsCallHandlerAlias) as JsCallHandler).weixin_appmsg(null, "cb")
        idleMainUntil { shadowOf(page).lastEvaluatedJavascript != null }
        assertEquals(1001, reply(shadowOf(page).lastEvaluatedJavascript, "cb").getInt("code"))
    }

    @Test
    fun anImageThePageHandsOverIsSavedToPictures() {
        // The bytes go out base64-encoded in a data:image/png URI and must come back unchanged in
        // a .png file directly under getExternalFilesDir("Pictures").
        val png = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
        val (page, bridge) = bridgeOf("https://pages.example/poster")
        bridge.saveImage("""{"image":"data:image/png;base64,${Base64.encodeToString(png, Base64.NO_WRAP)}"}""", "onSaved")
        idleMainUntil { shadowOf(page).lastEvaluatedJavascript != null }

        val result = reply(shadowOf(page).lastEvaluatedJavascript, "onSaved")
        assertEquals(1000, result.getInt("code"))
        // The reply's result.path names the file that was written.
        val file = File(result.getJSONObject("result").getString("path"))
        assertEquals("png", file.extension)
        assertArrayEquals(png, file.readBytes())
        assertEquals(file.parentFile, (page.activity as FragmentActivity).getExternalFilesDir("Pictures"))
    }

    @Test
    fun aPrivateFileIsRefusedAndALinkedImageIsSavedInPicturesByItsNameAlone() {
        val (page, bridge) = bridgeOf("https://pages.example/poster")
        val secret = File(page.context.filesDir, "secret.txt").apply { writeText("token") }
        bridge.saveImage("""{"image":"file://${secret.path}"}""", "onFile")
        idleMainUntil { shadowOf(page).lastEvaluatedJavascript != null }
        assertEquals(1001, reply(shadowOf(page).lastEvaluatedJavascript, "onFile").getInt("code"))

        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("png"))
            // The link's last segment is an encoded ../../shared_prefs/x.xml; the file lands in
            // Pictures as x.xml, so only the decoded final name is kept and the encoded slashes
            // never move it out of Pictures.
            bridge.saveImage("""{"image":"${server.url("/img/..%2F..%2Fshared_prefs%2Fx.xml")}"}""", "onLink")
            // Waits for a reply to onLink specifically, because lastEvaluatedJavascript still
            // holds the onFile reply from before.
            idleMainUntil { shadowOf(page).lastEvaluatedJavascript.startsWith("javascript:onLink") }
        }
        val file = File(reply(shadowOf(page).lastEvaluatedJavascript, "onLink").getJSONObject("result").getString("path"))
        assertEquals(File((page.activity as FragmentActivity).getExternalFilesDir("Pictures"), "x.xml"), file)
        assertEquals("png", file.readText())
    }
}
