/*
 * Runs PoiSelectActivity against a MockWebServer whose /primary base URL is stored under
 * MapUrlConfig.PRIMARY_POI_URL in business_urls. The dispatcher answers /primary/textsearch with
 * the fixed places whose name contains the query, ignoring case, as RpcRecSug JSON, and answers
 * any other path with 404. The search helper types a query, fires the IME search action, waits for
 * the request, then polls the main looper until rows or a toast appear. Lists are laid out at a
 * fixed size so their row views exist. The tests cover a search through the confirm card to the
 * result, a late stale answer, a failed search and AddressAdapter's row actions.
 */
package com.sdk.address.address

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sdk.address.R
import com.sdk.address.address.bottom.AddressAdapter
import com.sdk.address.address.bottom.AddressDeleteCallback
import com.sdk.address.address.bottom.OnItemActionListener
import com.sdk.address.util.ExecutorUtils
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import dalvelia.MapUrlConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PoiSelectActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * "station" matches the first two names and "museum" only the third.
     */
    private val places = listOf("Central Station" to "1 Rail Road", "Station Square" to "2 Market St", "City Museum" to "3 Art Lane")

    /** A small POI server: /primary answers the places whose name holds the query. */
    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // The failed-search test points the URL at /down to get this 404.
                if (url.encodedPath != "/primary/textsearch") return MockResponse().setResponseCode(404)
                val query = url.queryParameter("query").orEmpty()
                val found = places.filter { it.first.contains(query, ignoreCase = true) }.map { (name, address) ->
                    RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { displayname = name; this.address = address; city_name = "Rivertown" } }
                }
                return MockResponse().setBody(Gson().toJson(RpcRecSug().apply { result = ArrayList(found) }))
            }
        }
        // start() with no arguments picks a free port, and the URL is saved only after start
        // because server.url needs that port.
        server.start()
        app.getSharedPreferences("business_urls", Context.MODE_PRIVATE).edit()
            .putString(MapUrlConfig.PRIMARY_POI_URL, server.url("/primary").toString()).commit()
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    private fun open(): PoiSelectActivity {
        // The current address gives city 7 at 31.5, 121.25, and newIntent packs the param into the
        // launch intent.
        val param = PoiSelectParam<Any, Any>().apply { currentAddress = RpcPoiBaseInfo().apply { city_id = 7; lat = 31.5; lng = 121.25 } }
        // setup moves the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(PoiSelectActivity::class.java, PoiSelectActivity.newIntent(app, param)).setup().get()
    }

    private fun search(activity: Activity, text: String): RecyclerView {
        activity.findViewById<EditText>(R.id.poi_select_input).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Blocks until the search request reaches the server, so polling starts only once the
        // request has been sent.
        server.takeRequest()
        val list = activity.findViewById<RecyclerView>(R.id.poi_select_list)
        val until = System.currentTimeMillis() + 5000
        // Stops at the first toast, the first adapter rows, or after 5 seconds; the sleep leaves
        // room for the background answer, and idle runs the work posted to the main looper.
        while (ShadowToast.shownToastCount() == 0 && list.adapter!!.itemCount == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A RecyclerView creates no child rows until it is measured and laid out, so the row
        // assertions rely on this.
        layOut(list)
        return list
    }

    private fun layOut(list: RecyclerView) {
        // EXACTLY specs force 480 x 800 whatever the parent would allow.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
    }

    /**
     * Returns the text of each listed TextView, in the order of the ids.
     */
    private fun texts(row: View, vararg ids: Int) = ids.map { row.findViewById<TextView>(it).text.toString() }

    @Test
    fun searchesListsConfirmsAndReturnsThePlace() {
        val activity = open()
        val list = search(activity, "station")
        // Two of the three places contain "station".
        assertEquals(2, list.childCount)
        assertEquals(listOf("Central Station", "1 Rail Road", "Rivertown"),
            texts(list.getChildAt(0), R.id.poi_one_address_item_name, R.id.poi_one_address_item_address, R.id.poi_one_address_item_tag))
        // Search result rows keep their delete button hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.poi_one_address_item_delete).visibility)

        val card = activity.findViewById<View>(R.id.search_guide_confirm_layout)
        assertEquals(View.GONE, card.visibility)
        // Tapping a row opens the confirm card filled with that row's name and address.
        list.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(listOf("Central Station", "1 Rail Road"), texts(card, R.id.confirm_guide_name, R.id.confirm_guide_address))
        // The card's own list must be laid out before its first entry, the other match Station
        // Square, can be read.
        val offered = card.findViewById<RecyclerView>(R.id.confirm_guide_poi_list)
        layOut(offered)
        assertEquals("Station Square", (offered.getChildAt(0) as TextView).text.toString())
        // Picking the offered place replaces the name shown on the card.
        offered.getChildAt(0).performClick()
        assertEquals("Station Square", texts(card, R.id.confirm_guide_name)[0])

        // Confirming finishes the activity with RESULT_OK and the chosen RpcPoi under
        // EXTRA_RESULT, whose address is that of the place picked last, Station Square.
        card.findViewById<View>(R.id.confirm_guide_destination).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra(PoiSelectActivity.EXTRA_RESULT) as RpcPoi
        assertEquals("2 Market St", chosen.base_info.address)
    }

    @Test
    fun aLateAnswerToAnEarlierSearchIsNotShown() {
        // Holds the station answer back for up to 5 seconds until it is released.
        val answer = CountDownLatch(1)
        // The places dispatcher is kept so every request is still answered by it after the
        // optional wait.
        val places = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl!!.queryParameter("query") == "station") answer.await(5, TimeUnit.SECONDS)
                return places.dispatch(request)
            }
        }
        val activity = open()
        activity.findViewById<EditText>(R.id.poi_select_input).apply { setText("station") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The station request is consumed here, so the takeRequest inside search receives the
        // museum request.
        server.takeRequest()
        val list = search(activity, "museum")
        // The station answer is released only after the museum results are shown, so it arrives
        // late.
        answer.countDown()
        // Shutting down ExecutorUtils' cached pool and waiting for it ensures the late answer has
        // been handled before the check; a later executeCached creates a new pool, as
        // AddressUtilTest shows.
        ExecutorUtils.cachedExecutor.apply { shutdown() }.awaitTermination(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        layOut(list)
        // Only the museum row remains, so the late station answer did not replace the list.
        assertEquals(listOf("City Museum"), (0 until list.childCount).map { texts(list.getChildAt(it), R.id.poi_one_address_item_name)[0] })
    }

    @Test
    fun aFailedSearchSaysNothingWasFound() {
        // The primary URL now points at /down, which the dispatcher answers with 404.
        app.getSharedPreferences("business_urls", Context.MODE_PRIVATE).edit().putString(MapUrlConfig.PRIMARY_POI_URL, server.url("/down").toString()).commit()
        val list = search(open(), "station")
        assertEquals(0, list.childCount)
        assertEquals("No places found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addressRowsForwardDeleteAndReportWrong() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.poi_select_list)
        val rows = ArrayList(places.map { (name, _) -> RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { displayname = name } } })
        val reported = ArrayList<RpcPoi>()
        (list.adapter as AddressAdapter).setData(true, rows, null, null, true, true, true, object : OnItemActionListener {
            override fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.RecPoiSugSearchInfo?, position: Int, subIndex: Int) {}
            override fun deleteAddress(address: RpcPoi, callback: AddressDeleteCallback?) {
                callback?.onDelete(address)
            }
            override fun reportWrong(address: RpcPoi) {
                reported.add(address)
            }
        })
        // Runs the adapter update posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        layOut(list)
        // These rows carry no city name, and the tag is expected hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.poi_one_address_item_tag).visibility)
        // Report-wrong on the third row passes City Museum to the listener.
        list.getChildAt(2).findViewById<View>(R.id.poi_one_address_item_report_wrong).performClick()
        assertEquals(listOf("City Museum"), reported.map { it.base_info.displayname })
        list.getChildAt(1).findViewById<View>(R.id.poi_one_address_item_delete).performClick()
        // The delete removed Station Square from the same list object passed to setData, and the
        // adapter count dropped from 3 to 2.
        assertEquals(listOf("Central Station", "City Museum"), rows.map { it.base_info.displayname })
        assertEquals(2, list.adapter!!.itemCount)
    }
}
