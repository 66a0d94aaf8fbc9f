/*
 * Runs the SFC home's pre-order checks and its car-and-seat confirm dialog against a local
 * MockWebServer. The server's URL is saved as base_url in the business_urls preferences before any
 * test body, so the checks' requests reach it and take its queued replies in order. The first test
 * shows a loading dialog, fires each check, idles the main looper until the check's callback has
 * added a result, and records whether the loading dialog is still up. The second test opens the
 * dialog, lays it out by hand, taps a car and seats, and reads what the listener received.
 */
package com.didi.sdk.business.core.sfc

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.core.sfc.home.viewmodel.CheckStriveOrderCoroutine
import com.didi.sdk.business.core.sfc.home.viewmodel.CheckTravelStatusTask
import com.didi.sdk.business.core.sfc.home.widget.SFCTravelConfirmDialog
import com.peltelin.driver.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import selection.SelectItems
import webtest.idleMainUntil
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SfcHomeTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    /**
     * Runs in the constructor, before any test body; the oid check at the end of the first test
     * shows requests do arrive here.
     */
    init {
        RuntimeEnvironment.getApplication().getSharedPreferences("business_urls", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun preChecksAskTheServerHideTheLoadingAndToastAFailure() = runBlocking {
        // Replies are served in queue order: o1 gets errno 0, o2 gets errno 1 with a message, t1
        // gets status 2 in data, and t2 gets HTTP 500.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"Order taken"}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"status":2}}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val strives = mutableListOf<Boolean>()
        val travels = mutableListOf<Triple<Boolean, Int?, String?>>()
        val loading = LoadingDialogHelper.getInstance()
        loading.bindActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val loadingLeft = mutableListOf<Boolean>()
        // Shows the loading dialog, runs the request, then idles until the callback has added its
        // result before reading the latest dialog; the expected all-false list means all four
        // outcomes, success or failure, leave the loading hidden.
        suspend fun check(ask: suspend () -> Unit, answered: () -> Boolean) {
            loading.showLoading()
            ask()
            idleMainUntil(answered)
            loadingLeft += ShadowDialog.getLatestDialog().isShowing
        }

        // The strive check is built from an order id and a result callback, then invoked as a
        // suspend function.
        check({ CheckStriveOrderCoroutine("o1") { strives += it }() }) { strives.size == 1 }
        check({ CheckStriveOrderCoroutine("o2") { strives += it }() }) { strives.size == 2 }
        // The travel check reports success, the status from data, and an error message; run is
        // called straight inside the suspend lambda.
        check({ CheckTravelStatusTask("t1") { ok, status, msg -> travels += Triple(ok, status, msg) }.run() }) { travels.size == 1 }
        check({ CheckTravelStatusTask("t2") { ok, status, msg -> travels += Triple(ok, status, msg) }.run() }) { travels.size == 2 }

        assertEquals(listOf(true, false), strives)
        // The errno 1 reply's errmsg becomes the latest toast, while the strive callback for o2
        // gets false.
        assertEquals("Order taken", ShadowToast.getTextOfLatestToast())
        // Status 2 from the third reply arrives as an Int with no message; the HTTP 500 gives
        // false, no status and the text Server Error.
        assertEquals(listOf(Triple(true, 2, null), Triple(false, null, "Server Error")), travels)
        // Only the first request is read, to show the order id goes out as the oid query
        // parameter.
        val first = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("o1", first.requestUrl!!.queryParameter("oid"))
        assertEquals(listOf(false, false, false, false), loadingLeft)
    }

    @Test
    fun theDriverPicksACarAndSeatsAndConfirms() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = ConfirmInfo().apply {
            carItems = listOf("c1" to "Sedan", "c2" to "SUV").map { (id, name) -> ConfirmInfo.CarItem().apply { this.id = id; this.name = name } }
            seatInfo = ConfirmInfo.SeatInfo().apply { seatCount = 5 }
        }
        val chosen = mutableListOf<String>()
        // Opens the dialog with the second car item preselected; with seatCount 5 the seat list
        // holds five rows, the second of them selected at first, as the checks below show.
        SFCTravelConfirmDialog.show(info, info.carItems!![1], 2, 1, object : SFCTravelConfirmDialog.OnConfirmListener {
            override fun onConfirm(carItem: SelectItems.CarSelect?, seatItem: SelectItems.SeatSelect, display: String) {
                chosen += display
            }
        })
        // Idling lets the pending fragment transaction commit, so the dialog fragment is the
        // single fragment in the manager.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        val root = dialog.requireView()
        // A 1080 px exact width and unbounded height, then a layout pass, make the RecyclerViews
        // create their item views so getChildAt returns rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, 1080, root.measuredHeight)

        assertEquals("Confirm your car and seats", root.findViewById<TextView>(R.id.sfc_confirm_title).text.toString())
        val cars = root.findViewById<RecyclerView>(R.id.sfc_confirm_car_list)
        val seats = root.findViewById<RecyclerView>(R.id.sfc_confirm_seat_list)
        assertEquals(listOf(false, true), (0 until cars.childCount).map { cars.getChildAt(it).isSelected })
        assertEquals(listOf(false, true, false, false, false), (0 until seats.childCount).map { seats.getChildAt(it).isSelected })

        // Car row 0 is the Sedan; seat row 0 and then row 3 are tapped, and the display Sedan·4
        // seats shows the last tapped seat row wins and row index 3 stands for four seats.
        cars.getChildAt(0).performClick()
        seats.getChildAt(0).performClick()
        seats.getChildAt(3).performClick()
        root.findViewById<View>(R.id.sfc_confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Sedan·4 seats"), chosen)
        // Confirm calls the listener once and dismisses the dialog, removing the fragment tagged
        // SFCTravelConfirmDialog#0.
        assertFalse(dialog.isAdded)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SFCTravelConfirmDialog#0"))
    }
}
