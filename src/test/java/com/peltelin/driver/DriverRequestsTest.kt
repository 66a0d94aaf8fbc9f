/*
 * Runs driver request helpers against a MockWebServer whose URL is stored as base_url in the
 * "business_urls" preferences before each test. Each test queues a response, makes the call and
 * checks the recorded path, method and form or query fields. It then waits until the callbacks
 * have added enough labels to outcomes and compares them in order. The drunk-report tests also
 * count ACTION_TRIP_DRUNK_REPORT_SUCCEED broadcasts: one after a successful report from the trip
 * page, none after failures.
 */
package com.peltelin.driver

import android.content.Context
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import com.peltelin.driver.order_serving.modifydeparture.api.ModifyDepartureBiz
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webtest.idleMainUntil

/** The driver-side requests of serving and sign-up, against a local server. */
@RunWith(RobolectricTestRunner::class)
class DriverRequestsTest {
    private val server = MockWebServer()
    /**
     * Each callback appends a label; waits go by its size, and the final comparison checks the
     * order the callbacks ran in.
     */
    private val outcomes = mutableListOf<String>()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // commit writes at once, so the server URL is stored before any helper builds a request.
        RuntimeEnvironment.getApplication().getSharedPreferences("business_urls", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The server answers requests in the order responses were queued, one each.
     */
    private fun answer(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * Waits up to five seconds for the next request; a timeout returns null and the !! fails the
     * test.
     */
    private fun sent(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /**
     * Uses idleMainUntil to wait until count outcomes have been recorded.
     */
    private fun until(count: Int) = idleMainUntil { outcomes.size >= count }

    /**
     * Counts only the drunk-report success action among all broadcasts the application has sent.
     */
    private fun drunkBroadcasts() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .count { it.action == DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED }

    private val infoCallback = object : DrunkReportHelper.RequestReportInfoCallback {
        override fun onRequestSucceed(info: DrunkReportInfo.Data) { outcomes += "info" }
        override fun onRequestFailed() { outcomes += "info failed" }
    }

    private val reportCallback = object : DrunkReportHelper.TripInfoPageReportCallback() {
        override fun onReportFailed() { outcomes += "report failed" }
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            // The base callback still runs; the broadcast count later expects exactly one success
            // broadcast along this path.
            super.onReportSucceed(info)
            outcomes += "reported"
        }
    }

    @Test
    fun aDepartureChangeIsPostedForTheOrder() {
        answer("""{"errno":0,"errmsg":"ok"}""")
        ModifyDepartureBiz().updateDeparture("u1", "o1", object : NetRequestCallback<ModifyDepartureResultModel> {
            override fun onReceiveResponse(id: String?, response: ModifyDepartureResultModel) { outcomes += "errno ${response.errno}" }
            override fun onReceiveError(id: String?, response: BaseNetResponse) { outcomes += "error" }
        })
        val request = sent()
        // Compares only the method and encoded path; host, port and query are left out.
        assertEquals("POST /dUpdateDeparture", "${request.method} ${request.requestUrl!!.encodedPath}")
        val form = request.body.readUtf8().split("&")
        // Picks just the two order fields from the URL-encoded form and sorts them, since other
        // fields and their order are not pinned here.
        assertEquals(listOf("oid=o1", "update_id=u1"), form.filter { it.startsWith("oid=") || it.startsWith("update_id=") }.sorted())
        until(1)
        assertEquals(listOf("errno 0"), outcomes)
    }

    @Test
    fun anAgreementSigningIsRequestedForTheSceneAndDocument() {
        answer("""{"errno":0,"errmsg":"signed"}""")
        runBlocking {
            SignAgreementBiz.requestSignAgreement("register", "doc9", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse) { outcomes += response.errmsg }
                override fun onReceiveError(id: String?, response: BaseNetResponse) { outcomes += "error" }
            })
        }
        val url = sent().requestUrl!!
        // Signing is sent as a query on /dSignAgreement/index, with scene and doc_id as
        // parameters.
        assertEquals(listOf("/dSignAgreement/index", "register", "doc9"), listOf(url.encodedPath, url.queryParameter("scene"), url.queryParameter("doc_id")))
        until(1)
        assertEquals(listOf("signed"), outcomes)
    }

    @Test
    fun theDrunkReportInfoIsFetchedAndAReportFromTheTripPageIsSentAndBroadcast() {
        answer("""{"errno":0,"data":{}}""")
        DrunkReportHelper.requestWhenWaitPassenger("o1", infoCallback)
        assertEquals("/dDrunkReport/info?oid=o1", sent().requestUrl!!.let { "${it.encodedPath}?oid=${it.queryParameter("oid")}" })
        // Waits for the info callback before the next request so the labels stay in call order.
        until(1)

        answer("""{"errno":0,"data":{}}""")
        DrunkReportHelper.reportFromTripInfoPage("o1", "q1", "2", reportCallback)
        val report = sent()
        assertEquals("POST /dDrunkReport/report", "${report.method} ${report.requestUrl!!.encodedPath}")
        // Only oid, question_id and answer_type are compared, sorted, as with the departure form.
        assertEquals(listOf("answer_type=2", "oid=o1", "question_id=q1"), report.body.readUtf8().split("&").filter { it.matches(Regex("(oid|question_id|answer_type)=.*")) }.sorted())
        until(2)
        assertEquals(listOf("info", "reported"), outcomes)
        assertEquals(1, drunkBroadcasts())
    }

    @Test
    fun aDrunkReportFailsOnAMissingAnswerARefusalNoDataOrAServerErrorAndIsNotBroadcast() {
        DrunkReportHelper.reportFromTripInfoPage("o1", "", "2", reportCallback)
        // An empty question id is expected to fail before any request is made, so the server has
        // seen nothing.
        assertEquals(0, server.requestCount)
        // errno 1, even with data present, is expected to count as a refusal, giving the second
        // report failure.
        answer("""{"errno":1,"errmsg":"no","data":{}}""")
        DrunkReportHelper.reportFromTripInfoPage("o1", "q1", "2", reportCallback)
        until(2)
        // errno 0 without data is expected to fail the info request.
        answer("""{"errno":0}""")
        DrunkReportHelper.requestWhenWaitPassenger("o1", infoCallback)
        until(3)
        // An HTTP 500 gives the fourth and last failure.
        server.enqueue(MockResponse().setResponseCode(500))
        DrunkReportHelper.requestWhenWaitPassenger("o1", infoCallback)
        until(4)
        assertEquals(listOf("report failed", "report failed", "info failed", "info failed"), outcomes)
        assertEquals(0, drunkBroadcasts())
    }
}
