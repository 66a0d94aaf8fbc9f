/*
 * Checks the server config accessors against a cache built from a JSON string, and checks the
 * callback sender. Each accessor reads a typed value and falls back to a fixed default when its
 * key is missing. Intervals stored in seconds come back in milliseconds. sendCallback sends
 * nothing when the URL is null. Otherwise it issues a request whose query carries the given
 * params, with city_id taken from the stored location.
 */
package com.didi.sdk.business.config

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.ConfigServiceProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BizConfigTest {
    /**
     * Wraps a fixed JSON string as the config cache inside an anonymous subclass.
     */
    private fun config(json: String) = object : BizServerConfig(BizServerConfigCache(json)) {}

    @Test
    fun accessorsReadTheServerConfigWithTheirDefaults() {
        val sent = config("""{"wechat_id":"kf","https_url":{"help":"https://help","n":1},"hidden_changepassword_entrance":1,
            "listen_check_v2":"0","polling_check_config":30,"thermodynamic_chart_polling":5,"about_info":["v1.0"]}""")
        assertEquals("kf", sent.getWechatId())
        assertEquals(listOf("v1.0"), sent.getAboutInfo<String>())
        // getConfigValue reads from the https_url object. It gives null for a value that is not a
        // string, such as n.
        assertEquals("https://help", sent.getConfigValue("help"))
        assertNull(sent.getConfigValue("n"))
        assertTrue(sent.isChangePasswordEntranceHidden())
        // listen_check_v2 set to the string 0 turns the check off. When the key is missing, the
        // check is on.
        assertFalse(sent.isListenCheckV2Enabled())
        // polling_check_config of 30 is in seconds and comes back as 30_000 ms.
        // thermodynamic_chart_polling of 5 gives 5_000 ms.
        assertEquals(30_000L, sent.getPollingCheckInterval())
        assertEquals(5_000L, sent.getThermodynamicChartPollingInterval())

        val empty = config("{}")
        assertNull(empty.getServiceLink())
        assertFalse(empty.isChangePasswordEntranceHidden())
        assertTrue(empty.isListenCheckV2Enabled())
        // When the keys are absent, the defaults are 1_800_000 ms for polling, 60_000 ms for the
        // order-status check and 3000 ms for location upload.
        assertEquals(1_800_000L, empty.getPollingCheckInterval())
        assertEquals(60_000L, empty.getCheckOrderStatusInterval())
        assertEquals(3000L, empty.getLocUploadInterval())
    }

    @Test
    fun aCallbackIsSentWithTheLiveCityAndPositionInTheKeysItNames() {
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        server.enqueue(MockResponse().setBody("ok"))
        // The stored city and position act as the live location the callback may use.
        RuntimeEnvironment.getApplication().getSharedPreferences("location", Context.MODE_PRIVATE).edit()
            .putInt("city_id", 12).putString("lat", "39.9").putString("lng", "116.4").commit()
        val params = mutableMapOf<String, Any?>("city_id" to 0, "lat" to 0, "act" to "open")

        // With a null URL nothing is sent, which the request count of 1 confirms below.
        CommonApiCallbackConfig.sendCallback(ConfigServiceProvider.ApiCallbackInfo(null, params))
        CommonApiCallbackConfig.sendCallback(ConfigServiceProvider.ApiCallbackInfo(server.url("/cb").toString(), params))

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/cb", request.requestUrl!!.encodedPath)
        // city_id 12 from preferences replaces the 0 given in params. lat keeps its given 0 and
        // act passes through unchanged.
        assertEquals("12", request.requestUrl!!.queryParameter("city_id"))
        assertEquals("0", request.requestUrl!!.queryParameter("lat"))
        assertEquals("open", request.requestUrl!!.queryParameter("act"))
        assertEquals(1, server.requestCount)
        // Runs any tasks left on the main looper before the server shuts down.
        shadowOf(Looper.getMainLooper()).idle()
        server.shutdown()
    }
}
