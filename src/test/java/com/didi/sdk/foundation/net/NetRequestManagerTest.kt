/*
 * Covers NetRequestManager end to end against a local MockWebServer whose URL is saved as base_url
 * in the business_urls preferences before each test. A request takes a NetParam, built from a path
 * or full url, parameters and a method, plus a callback. The Recorder callbacks store what comes
 * back and whether a response arrived on the main thread, and the tests idle the main looper until
 * it does. The cases cover a GET with common parameters, a form POST, HTTP and parse failures, a
 * cut-off body, a missing host, cancellation by tag or by lifecycle, and the background speed
 * mode.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.StartActivity
import okhttp3.Call
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webtest.idleMainUntil
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * JSON response type whose data field takes the body's data string, for example order 7 from the
 * first test.
 */
class OrderResponse : BaseNetResponse() {
    var data: String? = null
}

/** Records what the net layer hands back, and on which thread. */
abstract class Recorder<T> : NetRequestCallback<T> {
    var response: T? = null
    var error: BaseNetResponse? = null
    /**
     * Set only when a response arrives, by comparing the delivering thread's looper with the main
     * looper.
     */
    var onMain = false

    override fun onReceiveResponse(id: String?, response: T) {
        this.response = response
        onMain = Looper.myLooper() == Looper.getMainLooper()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse) {
        error = response
    }
}

/** The response type is read from the callback's class, so each names it there. */
private fun orders(): Recorder<OrderResponse> = object : Recorder<OrderResponse>(), NetRequestCallback<OrderResponse> {}

@RunWith(RobolectricTestRunner::class)
class NetRequestManagerTest {
    private val server = MockWebServer()
    private lateinit var base: String

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = server.url("/").toString()
        RuntimeEnvironment.getApplication().getSharedPreferences("business_urls", Context.MODE_PRIVATE).edit()
            .putString("base_url", base).commit()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun startReadiesTheLayerAndARequestGoesToTheSetHostWithTheCommonParams() {
        // isReady is already true before the first request, without the test starting anything.
        assertTrue(NetRequestManager.getInstance().isReady())
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok","data":"order 7"}"""))
        val callback = orders()
        // The empty-valued empty parameter is expected to be left off the query, and os=android is
        // added without being asked for.
        val param = NetParam.Builder().setPath("dOrderCard/index").addParam("oid", "7").addParam("empty", "").build()

        // request returns a non-null handle when a host is set; with an empty base url it returns
        // null (see the no-host case).
        assertNotNull(NetRequestManager.getInstance().request(param, callback))

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", sent.method)
        assertEquals("/dOrderCard/index", sent.requestUrl!!.encodedPath)
        assertEquals("7", sent.requestUrl!!.queryParameter("oid"))
        assertNull(sent.requestUrl!!.queryParameter("empty"))
        assertEquals("android", sent.requestUrl!!.queryParameter("os"))
        idleMainUntil { callback.response != null }
        assertEquals("order 7", callback.response!!.data)
        // The parsed response is delivered on the main thread.
        assertTrue(callback.onMain)
    }

    @Test
    fun aPostToAFullUrlSendsAFormAndHandsBackTheText() {
        server.enqueue(MockResponse().setBody("done"))
        // With String as the type argument, the body is handed back as raw text, unparsed.
        val callback = object : Recorder<String>(), NetRequestCallback<String> {}
        // A full url takes the place of base plus path, and the Int value 5 is sent as the text 5
        // in the form.
        val param = NetParam.Builder().url(base + "callback").params(mapOf("city_id" to 5))
            .setRequestType(NetRequestType.POST).build()

        NetRequestManager.getInstance().request(param, callback)

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertEquals("/callback", sent.path)
        val form = sent.body.readUtf8()
        // The form holds both the given city_id and the common os parameter; the body text is the
        // failure message if either is missing.
        assertTrue(form, "city_id=5" in form && "os=android" in form)
        idleMainUntil { callback.response != null }
        assertEquals("done", callback.response)
    }

    @Test
    fun failuresReachOnReceiveErrorWithTheStatusOrMinusOne() {
        // The first reply is HTTP 500 and the second is a 200 whose body is not JSON; each request
        // is sent only after the previous one has failed, so they pair with the replies in order.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("not json"))
        val http = orders()
        val unparsable = orders()

        NetRequestManager.getInstance().request(NetParam.Builder().setPath("a").build(), http)
        idleMainUntil { http.error != null }
        NetRequestManager.getInstance().request(NetParam.Builder().setPath("b").build(), unparsable)
        idleMainUntil { unparsable.error != null }
        // An HTTP error puts the status code in errno, while a parse failure gives -1.
        assertEquals(500, http.error!!.errno)
        assertEquals(-1, unparsable.error!!.errno)
        assertNull(http.response)
    }

    @Test
    fun aBodyCutOffWhileReadingReachesOnReceiveError() {
        // The server drops the connection partway through the body.
        server.enqueue(MockResponse().setBody("a long answer").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val callback = object : Recorder<String>(), NetRequestCallback<String> {}

        NetRequestManager.getInstance().request(NetParam.Builder().setPath("e").build(), callback)
        idleMainUntil { callback.error != null }
        // A body that fails while being read also gives errno -1, the same as a parse failure.
        assertEquals(-1, callback.error!!.errno)
    }

    @Test
    fun aRequestWithoutAHostIsRefusedWithoutACallback() {
        val callback = orders()
        // An empty base url makes request return null and send nothing to the server.
        assertNull(NetRequestManager.getInstance().request(NetParam.Builder().setBaseUrl("").setPath("x").build(), callback))
        assertEquals(0, server.requestCount)
    }

    @Test
    fun cancelledAndDestroyedRequestsCallNothingBack() {
        // Both replies hold back their headers for one second, leaving time to cancel while the
        // calls are still waiting.
        server.enqueue(MockResponse().setBody("{}").setHeadersDelay(1, TimeUnit.SECONDS))
        server.enqueue(MockResponse().setBody("{}").setHeadersDelay(1, TimeUnit.SECONDS))
        val cancelled = orders()
        val destroyed = orders()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED

        // The tag returned by request is the handle cancel takes.
        val tag = NetRequestManager.getInstance().request(NetParam.Builder().setPath("c").build(), cancelled)
        val bound = NetParam.Builder().setPath("d").build()
        // Ties the call to the registry's lifecycle; the underlying Call is stored in bound.tag,
        // where the assertion reads it.
        NetRequestManager.getInstance().requestWithLifecycle(owner.registry, bound, destroyed)
        // Waiting until both requests reach the server makes sure both calls are in flight before
        // they are cancelled.
        server.takeRequest(5, TimeUnit.SECONDS)
        server.takeRequest(5, TimeUnit.SECONDS)
        NetRequestManager.getInstance().cancel(tag)
        // Moving the lifecycle to DESTROYED cancels the bound call.
        owner.registry.currentState = Lifecycle.State.DESTROYED

        assertTrue((bound.tag as Call).isCanceled())
        // Sleeping past the one-second header delay and then idling the main looper would deliver
        // any late callback; none may arrive.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(cancelled.response ?: cancelled.error)
        assertNull(destroyed.response ?: destroyed.error)
    }

    @Test
    fun theLayerGoesToSpeedModeWhileTheAppIsInTheBackground() {
        // speedMode follows the screen: false while it is started, true once it is stopped, and
        // false again after start.
        val screen = Robolectric.buildActivity(StartActivity::class.java).setup()
        assertFalse(BackgroundNetInterceptor.speedMode)
        screen.pause().stop()
        assertTrue(BackgroundNetInterceptor.speedMode)
        screen.start()
        assertFalse(BackgroundNetInterceptor.speedMode)
    }
}
