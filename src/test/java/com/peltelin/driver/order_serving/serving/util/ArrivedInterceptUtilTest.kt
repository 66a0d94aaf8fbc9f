/*
 * Runs ArrivedInterceptUtil against a local MockWebServer whose URL is saved as base_url in the
 * business_urls preferences. A dynamic proxy is set by reflection into
 * OnlineStateBusinessService's provider field and records each intercept model's current_param.
 * The current order is written into OrderCache by reflection, and pushes arrive through
 * PushRecvDataManager as DMC messages. The tests cover the HTTP apply path with its follow-up
 * step, a refused apply, and which pushes reach the intercept.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import webtest.idleMainUntil

/**
 * The arrival intercept: applied for the current order over HTTP, or pushed by the server, and run
 * by the car-status service (its core is not in the tree, so a recording one stands in here).
 */
@RunWith(RobolectricTestRunner::class)
class ArrivedInterceptUtilTest {
    private val server = MockWebServer()
    /**
     * Holds the current_param of each intercept call, in call order.
     */
    private val intercepted = mutableListOf<String?>()
    /**
     * Result codes handed out one per intercept call; once the queue is empty, no callback is made
     * and the chain stops.
     */
    private val codes = ArrayDeque<Int>()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        RuntimeEnvironment.getApplication().getSharedPreferences("business_urls", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlineStateBusinessServiceProvider::class.java)) { _, method, args ->
            if (method.name != "intercept") return@newProxyInstance null
            val param = args[0] as InterceptParam
            intercepted += param.interceptModel.currentParam
            // Replays the next queued code to the callback with the same model; in the first test,
            // code 19 makes the util run the next step, which then receives 0 and stops.
            codes.removeFirstOrNull()?.let { param.callback.onResult(param.interceptModel, it, null) }
            true
        }
        setProvider(provider)
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Provider and current order are cleared so the singletons carry nothing into the next
        // test.
        setProvider(null)
        serve(null)
    }

    private fun setProvider(provider: Any?) =
        OnlineStateBusinessService::class.java.getField("provider").apply { isAccessible = true }.set(OnlineStateBusinessService.getInstance(), provider)

    private fun serve(oid: String?, status: Int = 1) {
        val order = oid?.let { NOrderInfo().apply { mOrderId = it; mStatus = status } }
        // Writes the private currentOrder field with an NOrderInfo holding the given id and
        // status, or null when oid is null; status 1 is the value the tests use for an order that
        // may apply arrival.
        OrderCache::class.java.getDeclaredField("currentOrder").apply { isAccessible = true }.set(OrderCache.getInstance(), order)
    }

    private fun push(data: String) =
        PushRecvDataManager.getInstance().onReceive(MsgType.DMC.value, """{"type":991008,"data":$data}""".toByteArray())

    @Test
    fun applyingArrivalRunsTheAnsweredInterceptAndItsNextStepOnCode19() {
        serve("o1")
        // The first intercept is answered with 19, which starts the next_param step "card"; the
        // second is answered with 0.
        codes += listOf(19, 0)
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"current_param":"face","next_param":"card"}}"""))

        ArrivedInterceptUtil.applyArrivedAppoint()

        // Waits up to 5 seconds, and !! turns a missing request into a test failure.
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /dApplyArrived", "${sent.method} ${sent.requestUrl!!.encodedPath}")
        // The form body carries oid=o1, taken from the current order.
        assertTrue(sent.body.readUtf8().contains("oid=o1"))
        // The intercept callbacks run after the HTTP answer, so the main looper is idled until
        // both calls are recorded.
        idleMainUntil { intercepted.size == 2 }
        assertEquals(listOf("face", "card"), intercepted)
    }

    @Test
    fun noArrivalIsAskedOffThePickUpAndARefusedOneShowsTheServersMessage() {
        serve("o1", status = 2)
        // An order with status 2, and then no order at all, must not send any request.
        ArrivedInterceptUtil.applyArrivedAppoint()
        serve(null)
        ArrivedInterceptUtil.applyArrivedAppoint()
        assertEquals(0, server.requestCount)

        serve("o1")
        // A non-zero errno is shown to the driver as a toast with errmsg, and no intercept runs.
        server.enqueue(MockResponse().setBody("""{"errno":1025,"errmsg":"Too far from the pick-up"}"""))
        ArrivedInterceptUtil.applyArrivedAppoint()
        idleMainUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Too far from the pick-up", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String?>(), intercepted)
    }

    @Test
    fun anInterceptPushForTheCurrentOrderRunsTheIntercept() {
        serve("o1")
        // The json field is itself a JSON string that holds the intercept model.
        push("""{"order_id":"o1","status":1,"json":"{\"current_param\":\"face\"}"}""")
        assertEquals(listOf("face"), intercepted)
    }

    @Test
    fun anInterceptPushIsDroppedForAnotherOrderAnotherStatusOrAnUnreadableModel() {
        serve("o1")
        // In turn: another order, push status 2, an unreadable model, no order_id, and finally a
        // current order with status 4; none of these may reach the intercept.
        push("""{"order_id":"o2","status":1,"json":"{\"current_param\":\"a\"}"}""")
        push("""{"order_id":"o1","status":2,"json":"{\"current_param\":\"b\"}"}""")
        push("""{"order_id":"o1","status":1,"json":"not json"}""")
        push("""{"status":1,"json":"{\"current_param\":\"c\"}"}""")
        serve("o1", status = 4)
        push("""{"order_id":"o1","status":1,"json":"{\"current_param\":\"d\"}"}""")
        assertEquals(emptyList<String?>(), intercepted)
    }
}
