/*
 * Runs a text search against the POI server off the main thread and fills the list with the places
 * it returns. A tap on a row, or on a place in the confirm card's own list, puts that place on the
 * confirm card with the other results beside it. Confirming sets that place as the activity result
 * and finishes. searchSeq ties each background search to the UI update it may make, so only the
 * newest search reaches the list.
 */
package com.sdk.address.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApiManager
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.google.gson.Gson
import com.sdk.address.R
import com.sdk.address.address.bottom.AddressAdapter
import com.sdk.address.address.bottom.AddressDeleteCallback
import com.sdk.address.address.bottom.OnItemActionListener
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.address.util.ExecutorUtils
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug
import dalvelia.MapUrlConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The place picker: searches the POI server for the text entered, lists the places found, shows
 * the one tapped on the confirm card and returns it (EXTRA_RESULT) once confirmed. The POI host
 * is the one MapUrlConfig names (primary or backup), or the URL set for that host in the host's URL
 * settings.
 */
class PoiSelectActivity : FragmentActivity() {
    private val adapter = AddressAdapter()
    private var param: PoiSelectParam<*, *>? = null
    private var places = ArrayList<RpcPoi>()
    /**
     * Counts the searches started. It is read and written only on the main thread, so a finished
     * search can tell whether a newer one has begun.
     */
    private var searchSeq = 0
    private lateinit var bottomLayout: SearchBottomLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_one_address_select_page)
        // A missing or wrong-typed extra leaves param null, and fetch then sends city_id 0 with
        // position 0.0, 0.0.
        param = intent.getSerializableExtra(EXTRA_PARAM) as? PoiSelectParam<*, *>
        findViewById<RecyclerView>(R.id.poi_select_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PoiSelectActivity.adapter
        }
        bottomLayout = findViewById(R.id.poi_select_bottom)
        bottomLayout.setPoiSelectParam(param)
        bottomLayout.setOnDestinationBottomLayoutListener(object : SearchBottomLayout.OnDestinationBottomLayoutListener {
            override fun onSlide(slideOffset: Float) {}

            override fun onStateChanged(oldState: Int, newState: Int, offset: Int) {}

            override fun onConfirmClick(address: RpcPoi?) {
                // A confirm without a place leaves the page open.
                if (address == null) return
                setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, address))
                finish()
            }

            override fun onItemClick(info: RpcPoi?) {
                if (info != null) showConfirmCard(info)
            }
        })
        // Returning true consumes the editor action once the search has been started.
        findViewById<EditText>(R.id.poi_select_input).setOnEditorActionListener { input, _, _ ->
            search(input.text.toString())
            true
        }
    }

    private fun search(query: String) {
        // Any card from an earlier result is hidden before the new results arrive.
        bottomLayout.hideConfirmCard()
        // Example: a search for "ca" takes seq 1 and one for "cafe" takes 2; if the first reply
        // lands last, 1 no longer equals searchSeq and that reply is dropped.
        val seq = ++searchSeq
        ExecutorUtils.executeCached {
            // Network, URL and JSON failures all become null, which shows as an empty list with
            // the no-result toast.
            val recSug = try {
                fetch(query)
            } catch (e: Exception) {
                null
            }
            runOnUiThread { if (seq == searchSeq) showPlaces(recSug) }
        }
    }

    private fun fetch(query: String): RpcRecSug? {
        val config = MapUrlConfig.getInstance()
        // Uses the URL that the host's URL settings give for the POI base, and falls back to the
        // base itself when none is set.
        val host = BusinessApiManager.getInstance().urlProvider.getUrl(config.poiBaseUrl) ?: config.poiBaseUrl
        val current = param?.currentAddress
        // Kotlin's replaceFirst with a string argument matches literally: a text-search URL
        // containing the base gets the chosen host in its place, and one without it is left
        // unchanged.
        val url = config.textSearchUrl.replaceFirst(config.poiBaseUrl, host).toHttpUrl().newBuilder()
            .addQueryParameter("query", query)
            .addQueryParameter("city_id", (current?.city_id ?: 0).toString())
            .addQueryParameter("lat", (current?.lat ?: 0.0).toString())
            .addQueryParameter("lng", (current?.lng ?: 0.0).toString())
            .build()
        // execute blocks, so this must run on the background thread; use closes the response on
        // every path, including the early return.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return null
            // Gson returns null for a null body.
            return Gson().fromJson(response.body?.string(), RpcRecSug::class.java)
        }
    }

    private fun showPlaces(recSug: RpcRecSug?) {
        // A null reply or a null result list shows as an empty list.
        places = recSug?.result ?: ArrayList()
        if (places.isEmpty()) Toast.makeText(this, R.string.poi_one_address_no_result, Toast.LENGTH_SHORT).show()
        adapter.setData(false, places, recSug?.trackParameterForChild, param, false, false, false, object : OnItemActionListener {
            override fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.RecPoiSugSearchInfo?, position: Int, subIndex: Int) {
                showConfirmCard(address)
            }

            // The callback is told at once with the same address; nothing is removed from any
            // store here.
            override fun deleteAddress(address: RpcPoi, callback: AddressDeleteCallback?) {
                callback?.onDelete(address)
            }

            // Not offered on this page (reportWrongEnable is false).
            override fun reportWrong(address: RpcPoi) {}
        })
    }

    private fun showConfirmCard(poi: RpcPoi) {
        // The filter compares by identity, so only the tapped object itself is left out of the
        // places offered beside it.
        bottomLayout.showConfirmCard(false, CommonAddressResult(poi, places.filter { it !== poi }))
    }

    companion object {
        const val EXTRA_PARAM = "poi_select_param"
        const val EXTRA_RESULT = "poi_select_result"
        /**
         * One client is shared by all instances and built on the first search.
         */
        private val client by lazy { OkHttpClient() }

        @JvmStatic
        fun newIntent(context: Context, param: PoiSelectParam<*, *>): Intent =
            Intent(context, PoiSelectActivity::class.java).putExtra(EXTRA_PARAM, param)
    }
}
