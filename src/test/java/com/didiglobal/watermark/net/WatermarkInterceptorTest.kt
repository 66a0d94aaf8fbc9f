/*
 * Checks WatermarkInterceptor inside an OkHttp client, against a MockWebServer on a free local
 * port. When the JSON of the driver_watermark_enable toggle has request_url, a POST built for the
 * watermark image path is expected to reach that URL with its method and body kept. Without that
 * setting, the request reaches the path it was built with.
 */
package com.didiglobal.watermark.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webtest.setToggle

@RunWith(RobolectricTestRunner::class)
class WatermarkInterceptorTest {
    /**
     * Port 0 lets the system pick a free port; server.url then returns the address actually bound.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private val client = OkHttpClient.Builder().addInterceptor(WatermarkInterceptor()).build()

    @After
    fun stop() = server.shutdown()

    private fun post() {
        // Each call consumes one queued response, so one is queued per post.
        server.enqueue(MockResponse().setBody("{}"))
        client.newCall(Request.Builder().url(server.url("/ssp/guard/driver/getWatermarkImage"))
            .post("""{"city":1}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun requestsGoToTheUrlTheWatermarkConfigSets() {
        // The configured URL keeps its query, so the recorded path must include ?v=2.
        setToggle("driver_watermark_enable", """{"request_url":"${server.url("/watermark/image?v=2")}"}""")
        post()
        val sent = server.takeRequest()
        assertEquals("/watermark/image?v=2", sent.path)
        assertEquals("POST", sent.method)
        assertEquals("""{"city":1}""", sent.body.readUtf8())
    }

    @Test
    fun withoutAConfiguredUrlRequestsGoWhereTheyWereSent() {
        post()
        // With no toggle set in this test, the interceptor is expected to leave the URL alone.
        assertEquals("/ssp/guard/driver/getWatermarkImage", server.takeRequest().path)
    }
}
